package blob.presets;

import blob.controls.TimeParameter;

/**
 * An FX channel seen as numbered preset slots whose parameters are blob.params ones.
 */
public final class Preset {
    /**
     * The channel whose numbered slots are handed out.
     */
    final Channel channel;

    Preset(Channel channel) {
        this.channel = channel;
    }

    /**
     * Builds a new slot on each call; Channel.path gives its path.
     */
    public Slot slot(int index) {
        return new Slot(Channel.path(channel, index));
    }

    public static final class Slot {
        final String path;

        Slot(String path) {
            this.path = path;
        }

        /**
         * Key is slot path, "/", then name; gives a TimeParameter, not a ParamBuilder.
         */
        public TimeParameter param(String name) {
            return new TimeParameter(path + "/" + name);
        }
    }
}
