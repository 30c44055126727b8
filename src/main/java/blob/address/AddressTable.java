package blob.address;

// Builds parameter address keys: the two codes of a parameter (alternative numberings), then channel and offset.
public abstract class AddressTable {

    /**
     * Example: address(7, 3, 2, 5) gives "7/3/2/5". Equal numbers always give an equal key.
     */
    public static String address(int code1, int code2, int channel, int offset) {
        return code1 + "/" + code2 + "/" + channel + "/" + offset;
    }

    public static String channelAddress(int code1, int code2, int channel) {
        return code1 + "/" + code2 + "/" + channel;
    }

    public static String globalAddress(int code1, int code2) {
        return code1 + "/" + code2;
    }

    /**
     * Same slash form, but ordered code, grid, bank, index.
     */
    public static String extendedAddress(int code, int grid, int bank, int index) {
        return code + "/" + grid + "/" + bank + "/" + index;
    }

    public static String indexedAddress(int code, int grid) {
        return code + "/" + grid;
    }
}
