package blob.presets;

/**
 * The console's multiband compressor unit behind one multiband slot.
 */
public final class MultibandPreset {
    /**
     * Fixed at construction.
     */
    final int index;

    MultibandPreset(int index) {
        this.index = index;
    }
}
