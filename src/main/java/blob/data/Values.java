package blob.data;

import blob.parameters.Parameter;
import blob.parameters.ValueParameter;

public final class Values {
    private Values() {}

    // A parameter with no key holding the value.
    public static <T> Parameter<T> constant(T value) {
        // Built directly, not through ConsoleParameters, so it is never shared by key.
        return new ValueParameter<>(null, value, null);
    }
}
