package blob.state;

import java.util.HashMap;
import java.util.Map;

/**
 * Saved state of a controller: typed values by key. A lookup gives the default when the key is
 * absent or holds another type.
 */
public class StateBundle {

    private final Map<String, Object> values = new HashMap<>();

    public int get(String key, int def) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : def;
    }

    public String get(String key, String def) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : def;
    }

    public int opt(String key, int def) {
        return get(key, def);
    }

    public String opt(String key, String def) {
        return get(key, def);
    }

    public void put(String key, int value) {
        // Ints and strings share one map, so a String put under a key drops the int there, and
        // get(key, 0) then gives 0.
        values.put(key, value);
    }

    public void put(String key, String value) {
        values.put(key, value);
    }
}
