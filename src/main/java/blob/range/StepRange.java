/*
 * Treats a fixed table of values as evenly spaced positions, with entry i at i / (n - 1).
 * normalize picks the nearest entry's position, and denormalize rounds a clamped position to an
 * entry.
 */
package blob.range;

/**
 * Fixed table of values, evenly spaced over 0..1.
 */
public class StepRange extends Range {
    final float[] values;

    public StepRange(float[] values, String unit, int decimals, String label) {
        this.values = values;
        this.unit = unit;
        this.decimals = decimals;
        this.label = label;
        // Four values give a step of 1/3.
        stepSize = 1f / (values.length - 1);
    }

    @Override
    public Object[] getEntries() {
        Object[] e = new Object[values.length];
        for (int i = 0; i < e.length; i++) e[i] = values[i];
        return e;
    }

    @Override
    public float normalize(float value) {
        int best = 0;
        for (int i = 1; i < values.length; i++)
            if (Math.abs(values[i] - value) < Math.abs(values[best] - value)) best = i;
        return best * stepSize;
    }

    @Override
    public float denormalize(float position) {
        // With four values, 0.4 gives round(1.2) = 1, the second entry.
        return values[Math.round(Math.max(0, Math.min(1, position)) * (values.length - 1))];
    }
}
