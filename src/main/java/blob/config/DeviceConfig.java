/*
 * Bundles a device's open-time options with a map of stored values that typed getters read.
 */
package blob.config;

import java.util.HashMap;
import java.util.Map;

public class DeviceConfig {
    public final Options options = new Options();
    public final Store store = new Store();

    public static class Options {
        public boolean offline;
    }

    // Stored settings of one device.
    public static class Store {
        public final Map<String, Object> values = new HashMap<>();

        public boolean getBoolean(String key, boolean fallback) {
            Object v = values.get(key);
            // Returns fallback when the key is absent, maps to null, or holds a non-Boolean such
            // as the string "true".
            return v instanceof Boolean ? (Boolean) v : fallback;
        }
    }
}
