/*
 * Keeps parameters under their keys in a synchronised map. Registering again with the same key
 * replaces the earlier parameter, and all returns a copied list.
 */
package blob.registry;

import blob.param.Parameter;
import java.util.HashMap;
import java.util.Map;

// Parameters by key.
public class ParameterRegistry {
    private final Map<String, Parameter<?>> byKey = new HashMap<>();

    public synchronized void register(Parameter<?> parameter) {
        byKey.put(parameter.getKey(), parameter);
    }

    public synchronized Parameter<?> get(String key) {
        return byKey.get(key);
    }

    public synchronized java.util.List<Parameter<?>> all() {
        return new java.util.ArrayList<>(byKey.values());
    }

    // Files a parameter again under its current key.
    public synchronized void rekey(Parameter<?> parameter) {
        // The old key is unknown, so one entry holding this parameter is found by value and
        // removed before the parameter is filed under getKey().
        byKey.values().remove(parameter);
        register(parameter);
    }
}
