/*
 * Maps a 0..1 position to a value and back through a breakpoint table. Interpolation here is
 * linear, and lerp and where are the hooks a subclass overrides for another scale.
 */
package blob.curves;

import blob.format.Formatter;

/**
 * Breakpoints spread evenly over 0..1, interpolated; the last point repeats so that 1 stays in the table.
 */
public class Curve extends blob.range.Range {
    protected final float[] points;
    public int precision;

    public Curve(float[] points, String unit, int decimals, String label, float defaultValue) {
        this.points = points;
        this.unit = unit;
        this.precision = decimals;
        this.decimals = decimals;
        this.label = label;
        this.defaultValue = defaultValue;
    }

    protected float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    // position of v between a and b
    protected float where(float a, float b, float v) {
        return (v - a) / (b - a);
    }

    @Override
    public float denormalize(float position) {
        // Clamps the position and spans length-2 segments. For points {0,10,20,20} at 0.75, x is
        // 1.5 and i is 1, giving 15. At position 1, i is 2 and the repeated last point keeps i+1
        // in range.
        float x = Math.max(0, Math.min(1, position)) * (points.length - 2);
        int i = (int) x;
        return lerp(points[i], points[i + 1], x - i);
    }

    @Override
    public float normalize(float value) {
        int segs = points.length - 2;
        for (int i = 0; i < segs; i++) {
            float a = points[i], b = points[i + 1];
            // The product is at most 0 only when value lies between a and b, in either direction.
            // Flat segments are skipped so where never divides by zero. With {0,10,20,20}, a value
            // of 15 gives (1+0.5)/2 = 0.75.
            if (a != b && (value - a) * (value - b) <= 0) return (i + where(a, b, value)) / segs;
        }
        // A value outside every segment maps to 1 if it lies past points[0] in the table's
        // direction, and to 0 otherwise.
        boolean up = points[segs] >= points[0];
        return (value > points[0]) == up ? 1 : 0;
    }

    @Override
    public String text(float plain) {
        // Digits come from precision, which is public and can be changed after construction, not
        // from decimals.
        return Formatter.format(plain, precision, false) + unit;
    }
}
