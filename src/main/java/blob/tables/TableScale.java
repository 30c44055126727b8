/*
 * A StepRange over the given values whose default value is set after the superclass constructor
 * runs.
 */
package blob.tables;

import blob.range.StepRange;

public class TableScale extends StepRange {
    public TableScale(float[] values, String unit, int decimals, String label, float defaultValue) {
        super(values, unit, decimals, label);
        this.defaultValue = defaultValue;
    }
}
