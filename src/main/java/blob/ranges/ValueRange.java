/*
 * Passes normalize, denormalize and formatting to a current range, which init rebuilds from
 * buildRange while copying its step size, default and unit. Calling init again after the source
 * parameter changes switches ranges. Selected chooses between two curves by a boolean parameter.
 */
package blob.ranges;

import blob.curves.Curve;
import blob.params.Parameter;
import blob.range.Range;

/**
 * Range rebuilt by init() from buildRange(), so it can follow another parameter.
 */
public abstract class ValueRange extends Range {
    protected Range current;

    protected ValueRange(String label) {
        this.label = label;
    }

    public void init() {
        // buildRange must return a blob.range.Range, or this cast fails.
        current = (Range) buildRange();
        // These copies are a snapshot and change only when init runs again.
        stepSize = current.stepSize;
        defaultValue = current.defaultValue;
        unit = current.getUnit();
    }

    public abstract blob.scale.Range buildRange();

    @Override
    public float normalize(float value) {
        return current.normalize(value);
    }

    @Override
    public float denormalize(float position) {
        return current.denormalize(position);
    }

    @Override
    public String formatValue(float normalized) {
        return current.formatValue(normalized);
    }

    // off curve while the selector is false, on curve while it is true
    public static class Selected extends ValueRange {
        private final Parameter<Boolean> selector;
        private final Curve off, on;

        public Selected(Parameter<Boolean> selector, Curve off, Curve on) {
            // The label comes from the off curve even while the on curve is in use.
            super(off.getLabel());
            this.selector = selector;
            this.off = off;
            this.on = on;
            // Built at once so current is set before any mapping call; before init, current is
            // null.
            init();
        }

        @Override
        public blob.scale.Range buildRange() {
            // A null selector value counts as false and picks off.
            return Boolean.TRUE.equals(selector.value()) ? on : off;
        }
    }
}
