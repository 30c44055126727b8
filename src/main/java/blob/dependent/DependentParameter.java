package blob.dependent;

import blob.param.ParameterListener;
import blob.param.ValueParameter;
import blob.routing.ParameterRouter;

/**
 * Acts as the parameter; re-notifies its listeners when the parameter it depends on changes.
 */
public final class DependentParameter<T> implements ParameterRouter<T> {
    private final ParameterRouter<T> param;

    public DependentParameter(ParameterRouter<T> param, ParameterRouter<?> dependsOn) {
        this.param = param;
        if (param instanceof ValueParameter) ((ValueParameter<T>) param).follow(dependsOn, this);
    }

    @Override
    public T getValue() {
        return param.getValue();
    }

    @Override
    public void setValue(T value, Object origin) {
        param.setValue(value, origin);
    }

    @Override
    public void addListener(ParameterListener<T> listener) {
        param.addListener(listener);
    }

    @Override
    public void removeListener(ParameterListener<T> listener) {
        param.removeListener(listener);
    }

    @Override
    public blob.range.Range getRange() {
        return param.getRange();
    }
}
