/*
 * Adapts a getter and setter pair into a Parameter. value() calls the Supplier on every read, so
 * nothing is cached, and set() hands the value to the Consumer.
 */
package blob.accessor;

import blob.params.Parameter;
import java.util.function.Consumer;
import java.util.function.Supplier;

// A computed parameter: reads call the getter, writes the setter.
public class Accessor<T> implements Parameter<T> {
    private final Supplier<T> getter;
    private final Consumer<T> setter;

    public Accessor(Supplier<T> getter, Consumer<T> setter) {
        this.getter = getter;
        this.setter = setter;
    }

    @Override
    public T value() {
        return getter.get();
    }

    @Override
    public void set(T value, Object source) {
        setter.accept(value);
    }
}
