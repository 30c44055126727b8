package blob.dsp;

/**
 * A processing stage.
 */
public interface Stage {
}
