package blob.scales;

/**
 * Power curve from min to max; curve is the share of the span reached at the middle position.
 */
public class CurveScale extends SimpleScale {
    final float min, max, exponent;

    public CurveScale(float min, float max, int steps, String unit, int decimals, String label, float curve) {
        super(unit, label);
        this.min = min;
        this.max = max;
        this.decimals = decimals;
        // 0.5 raised to this gives curve: curve 0.25 makes the exponent 2, so 0..100 reaches 25 at
        // the middle.
        this.exponent = (float) (Math.log(curve) / Math.log(0.5));
        stepSize = 1f / steps;
    }

    @Override
    public float forward(float position) {
        return min + (max - min) * (float) Math.pow(Math.max(0, position), exponent);
    }

    @Override
    public float inverse(float value) {
        return (float) Math.pow(Math.max(0, (value - min) / (max - min)), 1 / exponent);
    }
}
