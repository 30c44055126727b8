/*
 * Extension holding a device and parameter registry; the constructor takes the registry first,
 * unlike MixerMatrix, which takes the device first.
 */
package blob.mixerext;

import blob.device.Device;
import blob.registry.ParameterRegistry;
import blob.extensions.Extension;

public class RoutingExtension implements Extension {
    public final Device<?> device;
    public final ParameterRegistry registry;

    public RoutingExtension(ParameterRegistry registry, Device<?> device) {
        this.device = device;
        this.registry = registry;
    }
}
