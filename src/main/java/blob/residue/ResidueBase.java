package blob.residue;

import blob.bitstream.BitReader;

/**
 * Residue type API: read the setup, prepare a block's decode, then decode the channels.
 */
abstract class ResidueBase {

    /**
     * Once per stream; the result is the setup passed to prepareDecode.
     */
    abstract Object readSetup(SetupInfo setupInfo, BitReader bitReader);

    /**
     * Per block; the result is the state passed to decodeChannels.
     */
    abstract Object prepareDecode(DecodeInfo decodeInfo, BlockInfo blockInfo, Object setup);

    abstract int decodeChannels(DecodeContext decodeContext, Object state, float[][] vectors, int[] nonzero, int channels);
}
