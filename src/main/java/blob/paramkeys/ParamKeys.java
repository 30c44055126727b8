/*
 * Holds string key constants, here a channel toggle key.
 */
package blob.paramkeys;

public final class ParamKeys {
    public static final class ChannelKeys {
        public static final String toggleKey = "toggle";
    }
}
