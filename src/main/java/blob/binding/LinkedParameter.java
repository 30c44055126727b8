/*
 * Wraps a target parameter and forwards reads, writes, listener registration and range straight to
 * it. It keeps no state beyond the target reference.
 */
package blob.binding;

import blob.param.Parameter;
import blob.param.ParameterListener;
import blob.param.ValueParameter;
import blob.routing.ParameterRouter;

/**
 * Acts as the target; re-notifies the target's listeners when the dependency changes.
 */
public class LinkedParameter<T> implements ParameterRouter<T> {
    protected final Parameter<T> target;

    public LinkedParameter(Parameter<T> target, Parameter<?> dependency) {
        this.target = target;
        // with no dependency (null) it only passes everything on
        if (target instanceof ValueParameter) ((ValueParameter<T>) target).follow(dependency, this);
    }

    @Override
    public T getValue() {
        return target.getValue();
    }

    @Override
    public void setValue(T value, Object origin) {
        target.setValue(value, origin);
    }

    @Override
    public void addListener(ParameterListener<T> listener) {
        // The listener goes on the target itself, so it must be removed with the same instance.
        target.addListener(listener);
    }

    @Override
    public void removeListener(ParameterListener<T> listener) {
        target.removeListener(listener);
    }

    @Override
    public blob.range.Range getRange() {
        return target.getRange();
    }
}
