/*
 * Creates and caches parameters by key. Each typed factory funnels into create, which builds a
 * ValueParameter only for a key not yet in the map.
 */
package blob.console;

import blob.constraints.Constraint;
import blob.parameters.Parameter;
import blob.parameters.ValueParameter;

import java.util.HashMap;
import java.util.Map;

// The console's parameters by key; asking twice for a key gives the same parameter.
public class ConsoleParameters {
    private final Map<String, Parameter<?>> byKey = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> Parameter<T> get(String key) {
        // Returns null for a key that no factory has created yet.
        return (Parameter<T>) byKey.get(key);
    }

    @SuppressWarnings("unchecked")
    private <T> Parameter<T> create(String key, T value, float[] range, Constraint... constraints) {
        // A later call with an existing key ignores its value, range and constraints and returns
        // the first parameter stored for it.
        return (Parameter<T>) byKey.computeIfAbsent(key, k -> new ValueParameter<>(k, value, range, constraints));
    }

    public Parameter<Boolean> switchParameter(String key, boolean value) {
        return create(key, value, null);
    }

    public Parameter<Float> rotaryParameter(String key, float[] range) {
        // The parameter starts at the range minimum, so range must have at least one element.
        return create(key, range[0], range);
    }

    public Parameter<Integer> integerParameter(String key, int value, float[] range) {
        return create(key, value, range);
    }

    public Parameter<String> stringParameter(String key, String value, Constraint... constraints) {
        return create(key, value, null, constraints);
    }
}
