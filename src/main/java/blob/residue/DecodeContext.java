package blob.residue;

import blob.bitstream.BitReader;

/**
 * Per-packet decode state.
 */
public class DecodeContext {

    /**
     * Set per packet; codebook decoding reads from it.
     */
    public BitReader bitReader;
}
