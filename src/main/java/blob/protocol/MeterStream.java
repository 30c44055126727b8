/*
 * Reads big-endian 16-bit meter values one at a time from a byte array while advancing a position.
 * load copies another stream's array and position, and the skip methods move the position without
 * reading.
 */
package blob.protocol;

// Cursor over a meter payload of 16-bit big-endian values.
public final class MeterStream {
    private byte[] data = new byte[0];
    private int pos;

    public void reset(byte[] bytes) {
        data = bytes;
        pos = 0;
    }

    public void load(MeterStream from) {
        data = from.data;
        pos = from.pos;
    }

    public int next() {
        // Bytes 0x01 then 0x02 give 258.
        final int value = (data[pos] & 0xFF) << 8 | data[pos + 1] & 0xFF;
        pos += 2;
        return value;
    }

    public void skip(int bytes) {
        pos += bytes;
    }

    public void skipEntries(int count) {
        pos += count * 2;
    }
}
