package blob.proxy;

import blob.param.Parameter;
import blob.param.ParameterListener;

// A boolean parameter that passes everything to the one it wraps.
public class BooleanProxy implements Parameter<Boolean> {
    private final Parameter<Boolean> target;

    public BooleanProxy(Parameter<Boolean> target) {
        this.target = target;
    }

    @Override
    public String getKey() {
        return target.getKey();
    }

    @Override
    public Boolean getValue() {
        return target.getValue();
    }

    @Override
    public void setValue(Boolean value, Object origin) {
        target.setValue(value, origin);
    }

    @Override
    public void addListener(ParameterListener<Boolean> listener) {
        target.addListener(listener);
    }

    @Override
    public void removeListener(ParameterListener<Boolean> listener) {
        target.removeListener(listener);
    }
}
