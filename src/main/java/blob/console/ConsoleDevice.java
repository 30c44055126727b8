/*
 * A Device whose state type is DeviceState. It adds a key-to-Scale map and a getter for the
 * inherited parameter registry.
 */
package blob.console;

import blob.device.Device;
import blob.registry.ParameterRegistry;
import blob.scale.Scale;
import blob.state.DeviceState;

import java.util.HashMap;
import java.util.Map;

// A console device that owns stored parameters and their scales.
public class ConsoleDevice extends Device<DeviceState> {
    public final Scales scales = new Scales();

    public ParameterRegistry getRegistry() {
        return registry;
    }

    public static class Scales {
        public final Map<String, Scale> byKey = new HashMap<>();

        public Scale forKey(String key) {
            // Returns null for a key with no scale in byKey.
            return byKey.get(key);
        }
    }
}
