/*
 * A Scale over a fixed list of values built from segments, where each value sits at an equal share
 * of 0..1.
 */
package blob.scale;

import blob.scale.SegmentScale.Segment;
import java.util.ArrayList;
import java.util.List;

/**
 * Discrete values laid out by segments, evenly spaced over 0..1.
 */
public class SteppedScale extends Scale {
    final float[] values;

    public SteppedScale(Segment[] segments, String unit, int decimals, String label) {
        List<Float> v = new ArrayList<>();
        for (Segment s : segments) {
            // The step count is rounded so float error cannot drop the end value, and the loop
            // includes it. For example, segments 0..1 step 0.5 and 1..2 step 0.5 give 0, 0.5, 1,
            // 1.5 and 2.
            int n = Math.round((s.to - s.from) / s.step);
            for (int k = 0; k <= n; k++) {
                float x = s.from + k * s.step;
                // A value within 1e-4 of the one before it is skipped, so the 1 shared by the two
                // segments above appears once.
                if (v.isEmpty() || Math.abs(v.get(v.size() - 1) - x) > 1e-4f) v.add(x);
            }
        }
        values = new float[v.size()];
        for (int i = 0; i < values.length; i++) values[i] = v.get(i);
        stepCount = values.length - 1;
        stepSize = 1f / stepCount;
        this.unit = unit;
        this.decimals = decimals;
        this.label = label;
    }

    @Override
    public float getNormalized(float plainValue) {
        // This is a linear scan for the nearest value, and on a tie the lower index wins.
        int best = 0;
        for (int i = 1; i < values.length; i++)
            if (Math.abs(values[i] - plainValue) < Math.abs(values[best] - plainValue)) best = i;
        return best / (float) stepCount;
    }

    @Override
    public float getPlainValue(float normalized) {
        // The position is clamped to 0..1 and rounded to the nearest index. With five values
        // (stepCount 4), 0.3 gives round(1.2) = 1, which is 0.5 in the example above.
        return values[Math.round(Math.max(0, Math.min(1, normalized)) * stepCount)];
    }
}
