/*
 * Base handler for parsed channel-record items. It holds the device and a target strip that
 * callers assign, with helpers to look up that strip's parameters.
 */
package blob.channelbase;

import blob.binding.StripTarget;
import blob.device.Device;
import blob.params.Parameter;

// Writes numbered text items of a channel record to the target strip.
public class BaseItemHandler {
    protected final Device<?> device;
    public StripTarget target;

    public BaseItemHandler(Device<?> device) {
        this.device = device;
    }

    public void itemParsed(int item, String text) {
    }

    protected StripTarget target() {
        return target;
    }

    @SuppressWarnings("rawtypes")
    protected Parameter parameter(String key) {
        // Fails with NullPointerException if target is unset, and returns null for a key the strip
        // lacks.
        return target.parameters.get(key);
    }

    protected Parameter<Float> levelParameter() {
        return target.level;
    }
}
