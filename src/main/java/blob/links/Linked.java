package blob.links;

import blob.params.Parameter;
import blob.param.ValueParameter;

/**
 * Acts as the target; its range is rebuilt and its listeners told when the dependency changes.
 */
public final class Linked<T> implements Parameter<T> {
    public final Parameter<T> target;

    public Linked(Parameter<T> target, Parameter<?> dependency) {
        // Assigned before follow, which is handed this, so a callback during follow already sees
        // the target.
        this.target = target;
        // Only ValueParameter targets track the dependency; other targets are wrapped with no
        // range rebuild.
        if (target instanceof ValueParameter) ((ValueParameter<T>) target).follow(dependency, this);
    }

    @Override
    public T value() {
        return target.value();
    }

    @Override
    public void set(T value, Object source) {
        target.set(value, source);
    }
}
