package blob.residue;

/**
 * Stream setup header info.
 */
public class SetupInfo {

    /**
     * Codebook count from the setup header.
     */
    public int codebookCount;
}
