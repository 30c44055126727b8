package blob.values;

import blob.param.Parameter;

public final class Values {
    private Values() {
    }

    public static <T> Parameter<T> holding(T initial) {
        return new Value<>(null, initial, null);
    }
}
