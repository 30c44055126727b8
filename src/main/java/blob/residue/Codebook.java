package blob.residue;

import blob.bitstream.BitReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Vector codebook: Huffman codewords assigned from the entries' lengths, and dimension values per entry.
 */
public class Codebook {

    /**
     * Values per entry; decodeInto gives -1 when it is below 1.
     */
    public final int dimension;
    /** Entry e's vector is values[e * dimension + k]. */
    public final float[] values;
    /**
     * Key holds length and code together, so equal code bits of different lengths stay apart.
     */
    private final Map<Long, Integer> entries = new HashMap<>();
    private int maxLength;

    // lengths[i] is entry i's codeword length, 0 for an unused entry
    public Codebook(int dimension, int[] lengths, float[] values) {
        this.dimension = dimension;
        this.values = values;
        // marker[j] is the next free codeword of length j, for j up to 32.
        int[] marker = new int[33];
        for (int i = 0; i < lengths.length; i++) {
            int length = lengths[i];
            if (length <= 0) {
                continue;
            }
            int code = marker[length];
            // A code needing more than length bits means that length is used up. Lengths {1,2,2}
            // give 0, 10, 11, and a fourth length-2 entry throws. The guard skips 32, where >>> 32
            // would shift by 0.
            if (length < 32 && (code >>> length) != 0) {
                throw new IllegalArgumentException("overspecified codebook");
            }
            entries.put(key(length, code), i);
            maxLength = Math.max(maxLength, length);
            // lowest free codeword of each length, in entry order (the format's canonical assignment)
            for (int j = length; j > 0; j--) {
                // Taking a codeword frees its sibling, or on an odd code moves up one level.
                if ((marker[j] & 1) != 0) {
                    marker[j] = j == 1 ? marker[1] + 1 : marker[j - 1] << 1;
                    break;
                }
                marker[j]++;
            }
            // Longer lengths whose free code had the taken one as prefix move to the next branch.
            for (int j = length + 1; j < 33 && (marker[j] >>> 1) == code; j++) {
                code = marker[j];
                marker[j] = marker[j - 1] << 1;
            }
        }
    }

    private static long key(int length, int code) {
        // Mask keeps the code's sign bit out of the length half.
        return ((long) length << 32) | (code & 0xffffffffL);
    }

    // next entry, reading the codeword first bit first; -1 when the bits run out or match no entry
    public int decode(BitReader reader) {
        int code = 0;
        // Prefix-free codes mean the first match is the entry. maxLength 0 reads no bits and gives
        // -1.
        for (int length = 1; length <= maxLength; length++) {
            int bit = reader.readBits(1);
            // A negative read means the bits have run out.
            if (bit < 0) {
                return -1;
            }
            code = (code << 1) | bit;
            Integer entry = entries.get(key(length, code));
            if (entry != null) {
                return entry;
            }
        }
        return -1;
    }

    // adds n values, decoded as whole vectors, into out from offset; -1 on a decode error
    public int decodeInto(float[] out, int offset, BitReader reader, int n) {
        if (dimension < 1) {
            return -1;
        }
        // Values are added, not stored. On error, the values added so far stay in out.
        for (int j = 0; j < n;) {
            int entry = decode(reader);
            if (entry < 0) {
                return -1;
            }
            // The last vector is cut at n: dimension 4 with n 6 adds 4 values, then 2.
            for (int k = 0; k < dimension && j < n; k++) {
                out[offset + j++] += values[entry * dimension + k];
            }
        }
        return 0;
    }
}
