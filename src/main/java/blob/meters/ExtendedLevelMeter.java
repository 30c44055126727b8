/*
 * Level meter that adds nothing to LevelMeter; registry and device pass straight through.
 */
package blob.meters;

import blob.device.Device;
import blob.registry.ParameterRegistry;

public class ExtendedLevelMeter extends LevelMeter {
    public ExtendedLevelMeter(ParameterRegistry registry, Device<?> device) {
        super(registry, device);
    }
}
