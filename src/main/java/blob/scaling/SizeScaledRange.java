package blob.scaling;

import blob.routing.ParameterRouter;

/**
 * Linear range from min up to a top that grows with the size parameter, from topSmall to topLarge.
 */
public class SizeScaledRange extends blob.range.Range {
    final ParameterRouter size;
    final float min, topSmall, topLarge;

    public SizeScaledRange(ParameterRouter size, int min, int topSmall, int topLarge, String unit, String label) {
        this.size = size;
        this.min = min;
        this.topSmall = topSmall;
        this.topLarge = topLarge;
        this.unit = unit;
        this.label = label;
    }

    float top() {
        // size must hold a Number. It is read on every call, so one position gives another value
        // after size changes. With 10..50 and size 0.5, the top is 30.
        return topSmall + (topLarge - topSmall) * ((Number) size.getValue()).floatValue();
    }

    @Override
    public float normalize(float value) {
        return (value - min) / (top() - min);
    }

    @Override
    public float denormalize(float position) {
        return min + (top() - min) * position;
    }
}
