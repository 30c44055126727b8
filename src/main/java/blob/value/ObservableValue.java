/*
 * Holds one value in memory and notifies its registered ParameterListeners whenever setValue
 * stores a different value, passing on the origin the caller gave. The listeners sit in a
 * copy-on-write list, so a listener may add or remove listeners during a notification without
 * disturbing the loop in progress. An optional OptionList can ride along; withOptions sets it for
 * integer choices.
 */
package blob.value;

import blob.option.OptionList;
import blob.param.Parameter;
import blob.param.ParameterListener;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

// A value in memory that tells its listeners when it changes; it may carry its options.
public class ObservableValue<T> implements Parameter<T> {
    private final List<ParameterListener<T>> listeners = new CopyOnWriteArrayList<>();
    public OptionList options;
    private T value;

    public ObservableValue(T value) {
        this.value = value;
    }

    public static <T> ObservableValue<T> of(T value) {
        return new ObservableValue<>(value);
    }

    public static ObservableValue<Integer> withOptions(int value, OptionList options) {
        var v = new ObservableValue<>(value);
        v.options = options;
        return v;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public void setValue(T value, Object origin) {
        // Equal values, as judged by Objects.equals (so null equals null), return early and notify
        // nobody.
        if (Objects.equals(this.value, value)) return;
        this.value = value;
        for (var l : listeners) l.dataChanged(value, origin);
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
