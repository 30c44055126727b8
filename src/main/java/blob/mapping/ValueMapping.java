/*
 * Turns a normalized value into text by denormalizing it through the subclass and formatting it
 * with the inherited decimals; the unit variants append a suffix to that text.
 */
package blob.mapping;

import blob.format.Formatter;

/**
 * Range defined by a subclass's normalize/denormalize pair.
 */
public abstract class ValueMapping extends blob.range.Range {
    public ValueMapping(float stepSize) {
        this.stepSize = stepSize;
    }

    @Override
    public String formatValue(float normalized) {
        return Formatter.format(denormalize(normalized), decimals, false);
    }

    public String formatWithUnit(float normalized) {
        return format(normalized, getUnit());
    }

    public String format(float normalized, String unit) {
        return formatValue(normalized) + unit;
    }
}
