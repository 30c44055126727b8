/*
 * Holds the parameter registry and device given at construction as final fields; it has no
 * behaviour.
 */
package blob.meters;

import blob.device.Device;
import blob.registry.ParameterRegistry;

public class MeterPlugin {
    public final ParameterRegistry registry;
    public final Device<?> device;

    public MeterPlugin(ParameterRegistry registry, Device<?> device) {
        this.registry = registry;
        this.device = device;
    }
}
