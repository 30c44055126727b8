/*
 * Maps plain values to 0..1 and back, either linearly or on a log curve. The normalised step size
 * is worked out from step at construction, and the shorter constructors default to linear and to a
 * default of 0.5.
 */
package blob.range;

/**
 * Linear range, or logarithmic when log is set (then step is a step count).
 */
public class RangeSpec extends Range {
    public final float min, max, step;
    public final boolean log;

    public RangeSpec(float min, float max, float step, boolean log, String unit, int decimals, String label, float defaultValue) {
        this.min = min;
        this.max = max;
        this.step = step;
        this.log = log;
        this.unit = unit;
        this.decimals = decimals;
        this.label = label;
        this.defaultValue = defaultValue;
        // Linear: a step of 1 over 0..100 gives 0.01. Log: a step of 50 gives 0.02, so 50 steps
        // span the range.
        stepSize = log ? 1 / step : step / Math.abs(max - min);
    }

    public RangeSpec(float min, float max, float step, String unit, int decimals, String label, float defaultValue) {
        this(min, max, step, false, unit, decimals, label, defaultValue);
    }

    public RangeSpec(float min, float max, float step, String unit, int decimals, String label) {
        this(min, max, step, false, unit, decimals, label, 0.5f);
    }

    @Override
    public float normalize(float value) {
        // Log: 100 in 10..1000 gives log(10)/log(100) = 0.5. Here min and max must be non-zero and
        // share a sign.
        return log ? (float) (Math.log(value / min) / Math.log(max / min)) : (value - min) / (max - min);
    }

    @Override
    public float denormalize(float position) {
        // Inverse of normalize: position 0.5 in 10..1000 gives 10 * 100^0.5 = 100.
        return log ? (float) (min * Math.pow(max / min, position)) : min + (max - min) * position;
    }
}
