/*
 * Builds a standalone Parameter from an initial value, passing null for the four other
 * ValueParameter arguments.
 */
package blob.values;

import blob.param.Parameter;
import blob.param.ValueParameter;

public final class Values {
    private Values() {
    }

    public static <T> Parameter<T> holding(T initial) {
        return new ValueParameter<>(null, null, null, null, initial);
    }
}
