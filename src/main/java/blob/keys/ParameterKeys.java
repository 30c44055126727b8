/*
 * Builds keys by appending fixed segments to prefix with no separator, so the prefix needs its own
 * trailing slash.
 */
package blob.keys;

// The stored-parameter keys of an automix bank, under one prefix.
public class ParameterKeys {
    public final String prefix;

    public ParameterKeys(String prefix) {
        this.prefix = prefix;
    }

    public String mixerCountKey() {
        return prefix + "mixers";
    }

    public String followFaderKey() {
        return prefix + "followFader";
    }

    public String mixerEnableKey(int mixer) {
        return prefix + "mixer/" + mixer + "/enable";
    }

    /**
     * All per-slot keys follow one pattern: prefix "bank/" and slot 3 give "bank/slot/3/mute".
     */
    public String muteKey(int slot) {
        return prefix + "slot/" + slot + "/mute";
    }

    public String weightKey(int slot) {
        return prefix + "slot/" + slot + "/weight";
    }

    public String assignKey(int slot) {
        return prefix + "slot/" + slot + "/assign";
    }

    public String clearKey(int slot) {
        return prefix + "slot/" + slot + "/clear";
    }
}
