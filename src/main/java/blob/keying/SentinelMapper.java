/*
 * Converts in both directions between the source parameter's values and what callers see.
 */
package blob.keying;

import blob.adapter.ParameterAdapter;
import blob.param.Parameter;

// Shows the sentinel source value as -1 and maps -1 back to the sentinel.
public final class SentinelMapper extends ParameterAdapter {
    private final int sentinel;

    public SentinelMapper(Parameter<Integer> source, int sentinel) {
        super(source);
        this.sentinel = sentinel;
    }

    @Override
    public final Object fromSource(Object value) {
        int source = (Integer)value;
        // With sentinel 127, a source of 127 reads as -1 and a source of 5 reads as 5.
        return Integer.valueOf(source == sentinel ? -1 : source);
    }

    @Override
    public final Object toSource(Object value) {
        int normalized = (Integer)value;
        // Any -1 goes back as the sentinel, so a source value of -1 that was read as -1 is written
        // back as the sentinel.
        return Integer.valueOf(normalized == -1 ? sentinel : normalized);
    }
}
