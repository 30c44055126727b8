/*
 * A linear RangeSpec built through the seven-argument constructor, with an explicit default.
 */
package blob.ranges;

import blob.range.RangeSpec;

public class Span extends RangeSpec {
    public Span(float min, float max, float step, String unit, int decimals, String label, float defaultValue) {
        super(min, max, step, unit, decimals, label, defaultValue);
    }
}
