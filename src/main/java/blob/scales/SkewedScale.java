package blob.scales;

/**
 * A linear scale bent by a skew factor: below 1 it gives the low end more travel.
 */
public class SkewedScale extends SimpleScale {
    final LinearScale base;
    final float skew;

    public SkewedScale(LinearScale base, float skew) {
        super(base.getUnit(), base.getLabel());
        this.base = base;
        this.skew = skew;
        // Copied once; later changes to base's decimals or default do not follow here.
        this.decimals = base.decimals;
        this.defaultValue = base.defaultValue;
    }

    @Override
    public float forward(float position) {
        // With skew 0.5, position 0.5 reaches 0.25 of the base span; inverse maps it back.
        return base.forward((float) Math.pow(position, 1 / skew));
    }

    @Override
    public float inverse(float value) {
        return (float) Math.pow(base.inverse(value), skew);
    }
}
