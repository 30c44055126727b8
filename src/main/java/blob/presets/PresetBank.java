package blob.presets;

/**
 * An FX channel seen as numbered preset slots.
 */
public final class PresetBank {
    final Channel channel;

    PresetBank(Channel channel) {
        this.channel = channel;
    }

    /**
     * Builds a new slot on each call; the slot takes its param builders from Section.
     */
    public Slot slot(int index) {
        return new Slot(Channel.path(channel, index));
    }

    public static final class Slot extends Section {
        /**
         * Parameters come from Section.param under this path.
         */
        Slot(String path) {
            super(path);
        }
    }
}
