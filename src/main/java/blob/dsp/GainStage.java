package blob.dsp;

/**
 * A gain stage.
 */
public class GainStage implements Stage {
}
