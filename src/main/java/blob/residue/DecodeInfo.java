package blob.residue;

/**
 * Decoder-wide tables; entries may be null.
 */
public class DecodeInfo {

    /**
     * A null entry marks a codebook slot that is not set.
     */
    public Codebook[] codebooks;
}
