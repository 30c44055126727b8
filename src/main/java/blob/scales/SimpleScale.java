package blob.scales;

/**
 * forward maps a control position (0..1) to a plain value, inverse maps back.
 */
public abstract class SimpleScale extends blob.range.Range {
    public SimpleScale(String unit, String label) {
        this.unit = unit;
        this.label = label;
        this.decimals = 2; // a subclass that takes no decimals shows two, as the Hz rates elsewhere
    }

    public abstract float forward(float position);

    public abstract float inverse(float value);

    /**
     * Range callers go through inverse and forward, so a subclass implements only those two.
     */
    @Override
    public float normalize(float value) {
        return inverse(value);
    }

    @Override
    public float denormalize(float position) {
        return forward(position);
    }
}
