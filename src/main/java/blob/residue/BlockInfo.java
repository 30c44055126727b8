package blob.residue;

/**
 * Block info.
 */
public class BlockInfo {

    /**
     * Per-block mode read by residue decoding.
     */
    public int mode;
}
