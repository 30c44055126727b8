package blob.slot;

/**
 * Well-known places on an effect or its entries.
 */
public enum Slot {
    /**
     * Each key is the constant's name in lower case.
     */
    CHANNELS("channels"), LINK("link");

    public final String key;

    Slot(String key) {
        this.key = key;
    }
}
