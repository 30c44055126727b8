/*
 * A linear map between min and max, with a default value and a step given in plain units.
 */
package blob.scales;

public class LinearScale extends SimpleScale {
    final float min, max;

    public LinearScale(float min, float max, float step, String unit, int decimals, String label, float defaultValue) {
        super(unit, label);
        this.min = min;
        this.max = max;
        this.decimals = decimals;
        this.defaultValue = defaultValue;
        // The step is turned into a share of the span, so 0..10 with step 0.5 gives a stepSize of
        // 0.05.
        stepSize = step / (max - min);
    }

    @Override
    public float forward(float position) {
        return min + (max - min) * position;
    }

    @Override
    public float inverse(float value) {
        return (value - min) / (max - min);
    }
}
