/*
 * Meter processor that adds nothing; device and registry go to MeterProcessor unchanged.
 */
package blob.meters;

import blob.device.Device;
import blob.registry.ParameterRegistry;

public class SectionMeterProcessor extends MeterProcessor {
    public SectionMeterProcessor(Device<?> device, ParameterRegistry registry) {
        super(device, registry);
    }
}
