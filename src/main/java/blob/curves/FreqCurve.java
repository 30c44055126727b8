package blob.curves;

/**
 * Frequency curve, interpolated on a log scale between its points.
 */
public class FreqCurve extends Curve {
    public FreqCurve(float[] points, String unit, String label) {
        super(points, unit, 0, label, 0.5f);
    }

    @Override
    protected float lerp(float a, float b, float t) {
        // Geometric: from 100 to 1000 at t 0.5 gives about 316. Points must share a sign and be
        // nonzero.
        return (float) (a * Math.pow(b / a, t));
    }

    @Override
    protected float where(float a, float b, float v) {
        return (float) (Math.log(v / a) / Math.log(b / a));
    }
}
