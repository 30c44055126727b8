/*
 * Holds a device and parameter registry, taken in that order unlike LevelMeter, plus a layout spec
 * created with each instance and returned by layout().
 */
package blob.meters;

import blob.device.Device;
import blob.registry.ParameterRegistry;
import blob.viewlayout.LayoutSpec;

public class MeterProcessor {
    public final Device<?> device;
    public final ParameterRegistry registry;
    private final LayoutSpec layout = new LayoutSpec();

    public LayoutSpec layout() {
        return layout;
    }

    public MeterProcessor(Device<?> device, ParameterRegistry registry) {
        this.device = device;
        this.registry = registry;
    }
}
