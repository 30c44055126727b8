/*
 * Presents a Boolean parameter with its value negated for both reads and writes. Each listener is
 * wrapped so that it also sees the negated value. A map from each caller's listener to its wrapper
 * lets removeListener detach the exact wrapper that was registered on the target.
 */
package blob.wrap;

import blob.param.Parameter;
import blob.param.ParameterListener;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows a switch negated, both ways: a console bypass flag read as "On".
 */
public final class InvertedParameter implements Parameter<Boolean> {
    private final Parameter<Boolean> target;
    private final Map<ParameterListener<Boolean>, ParameterListener<Boolean>> wrapped = new HashMap<>();

    public InvertedParameter(Parameter<Boolean> target) {
        this.target = target;
    }

    @Override
    public Boolean getValue() {
        return !target.getValue();
    }

    @Override
    public void setValue(Boolean value, Object origin) {
        target.setValue(!value, origin);
    }

    @Override
    public void addListener(ParameterListener<Boolean> listener) {
        ParameterListener<Boolean> w = (v, o) -> listener.dataChanged(!v, o);
        wrapped.put(listener, w);
        target.addListener(w);
    }

    @Override
    public void removeListener(ParameterListener<Boolean> listener) {
        // A listener that was never added yields null here, and nothing is removed from the
        // target.
        var w = wrapped.remove(listener);
        if (w != null) target.removeListener(w);
    }
}
