/*
 * Builds a residue setup and a residue packet bit by bit, decodes them with ResidueDecoder against
 * two hand-made codebooks, and checks what is added to three channel vectors. put packs fields,
 * code appends Huffman codewords, and reader flushes a partial byte and wraps the bytes. The
 * fields acc and used carry the partial byte between calls, so they must be reset together with
 * the stream before the next block is written.
 */
package blob.residue;

import static org.junit.jupiter.api.Assertions.*;

import blob.bitstream.BitReader;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

class ResidueDecoderTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private int acc, used;

    // LSB-first bit packing, as BitReader reads it
    private void put(int value, int bits) {
        for (int i = 0; i < bits; i++) {
            // Bit i of the value goes to bit position used of the pending byte. After eight bits
            // the byte is written and the accumulator is cleared.
            acc |= ((value >>> i) & 1) << used;
            if (++used == 8) {
                out.write(acc);
                acc = used = 0;
            }
        }
    }

    // a Huffman codeword goes first bit first
    private void code(String bits) {
        for (char c : bits.toCharArray()) {
            put(c - '0', 1);
        }
    }

    private BitReader reader() {
        // A partly filled byte is written with its high bits as zero. acc and used are not cleared
        // here, so reader is called once per block.
        if (used > 0) {
            out.write(acc);
        }
        return new BitReader(out.toByteArray());
    }

    @Test
    void decodesPacketWrittenWithKnownCodebooks() {
        // setup: begin 0, end 8, partition size 4, 2 classes, class book 0; class 0 no stages, class 1 book 1 in stage 0
        put(0, 24); put(8, 24); put(3, 24); put(1, 6); put(0, 8);
        put(0, 3); put(0, 1);
        put(1, 3); put(0, 1); put(1, 8);
        BitReader setupBits = reader();
        // Keeps the raw bytes so the setup can be read again after the codebook count is lowered.
        byte[] setupBytes = out.toByteArray();
        // Resets both the stream and the pending bit state, so the packet starts on a fresh byte.
        out.reset(); acc = used = 0;
        // packet: class words 2 → {1,0} and 1 → {0,1}; channel 0 partition 0: entries 0, 3; channel 2 partition 1: entries 1, 2
        code("10"); code("01");
        code("0"); code("111");
        code("10"); code("110");

        ResidueDecoder decoder = new ResidueDecoder();
        SetupInfo setupInfo = new SetupInfo();
        setupInfo.codebookCount = 2;
        Object setup = decoder.readSetup(setupInfo, setupBits);
        assertNotNull(setup);
        DecodeInfo info = new DecodeInfo();
        // Book 0 has four 2-bit codewords and no values. Book 1 has lengths 1, 2, 3, 3, and the
        // packet comment shows entries 0, 1, 2 and 3 as codes 0, 10, 110 and 111. Book 1's values
        // are pairs, with entry k at indices 2k and 2k+1.
        info.codebooks = new Codebook[] {
                new Codebook(2, new int[] {2, 2, 2, 2}, null),
                new Codebook(2, new int[] {1, 2, 3, 3}, new float[] {1, 2, -1, 0, 0.5f, 0.5f, 3, -3})};
        Object state = decoder.prepareDecode(info, new BlockInfo(), setup);
        DecodeContext context = new DecodeContext();
        context.bitReader = reader();
        float[] v0 = new float[8], v1 = new float[8], v2 = new float[8];
        // v0 starts with 5 at index 0 to show that the decoder adds to the vector: 5 plus entry
        // 0's value of 1 gives the expected 6.
        v0[0] = 5;

        // Channel 1 is flagged 0 and stays all zero, because the packet has class words only for
        // channels 0 and 2. Channel 0 gets entries 0 and 3 in its first four slots, and channel 2
        // gets entries 1 and 2 in its last four.
        assertEquals(0, decoder.decodeChannels(context, state, new float[][] {v0, v1, v2}, new int[] {1, 0, 1}, 3));
        assertArrayEquals(new float[] {6, 2, 3, -3, 0, 0, 0, 0}, v0);
        assertArrayEquals(new float[8], v1);
        assertArrayEquals(new float[] {0, 0, 0, 0, -1, 0, 0.5f, 0.5f}, v2);

        // a book number past the stream's codebook count rejects the setup
        setupInfo.codebookCount = 1;
        assertNull(decoder.readSetup(setupInfo, new BitReader(setupBytes)));
    }
}
