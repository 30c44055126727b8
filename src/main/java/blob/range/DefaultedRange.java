package blob.range;

/**
 * A range spec with its normalised default replaced.
 */
public class DefaultedRange extends RangeSpec {
    /**
     * defaultValue is normalised to 0..1; all else is copied from spec, and stepSize is worked out
     * again.
     */
    public DefaultedRange(RangeSpec spec, float defaultValue) {
        super(spec.min, spec.max, spec.step, spec.log, spec.unit, spec.decimals, spec.label, defaultValue);
    }
}
