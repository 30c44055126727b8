package blob.bitstream;

/**
 * Reads a packet's bits least significant bit first, as the residue layout packs them.
 */
public class BitReader {

    private final byte[] data;
    private long position;

    public BitReader(byte[] data) {
        this.data = data;
    }

    // n bits (0..32) as an int; -1 once the packet has no n bits left
    public int readBits(int n) {
        // The bit count is taken as long so it cannot overflow int for very large arrays.
        if (position + n > (long) data.length * 8) {
            // The position moves to the end, so every later read also returns -1.
            position = (long) data.length * 8;
            return -1;
        }
        int value = 0;
        for (int i = 0; i < n; i++, position++) {
            // Example: byte 0b00000110, readBits(3) takes bits 0, 1, 1 and gives 6.
            value |= ((data[(int) (position >>> 3)] >>> (position & 7)) & 1) << i;
        }
        return value;
    }
}
