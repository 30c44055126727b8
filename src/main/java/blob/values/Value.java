package blob.values;

import blob.param.Parameter;
import blob.param.ParameterListener;
import blob.scale.Scale;

import java.util.ArrayList;
import java.util.List;

// An in-memory parameter; every set is passed to the listeners with its origin.
public class Value<T> implements Parameter<T> {
    private final String key;
    private T value;
    private final Scale scale;
    private final List<ParameterListener<T>> listeners = new ArrayList<>();

    public Value(String key, T value, Scale scale) {
        this.key = key;
        this.value = value;
        this.scale = scale;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public Scale getScale() {
        return scale;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public void setValue(T value, Object origin) {
        this.value = value;
        for (ParameterListener<T> l : new ArrayList<>(listeners)) {
            l.dataChanged(value, origin);
        }
    }

    @Override
    public void addListener(ParameterListener<T> listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(ParameterListener<T> listener) {
        listeners.remove(listener);
    }
}
