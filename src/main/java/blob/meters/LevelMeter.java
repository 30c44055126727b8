/*
 * Holds the parameter registry and device a meter is built for, plus a layout spec created with
 * each meter and handed out by layout().
 */
package blob.meters;

import blob.device.Device;
import blob.registry.ParameterRegistry;
import blob.viewlayout.LayoutSpec;

public class LevelMeter {
    public final ParameterRegistry registry;
    public final Device<?> device;
    private final LayoutSpec layout = new LayoutSpec();

    public LayoutSpec layout() {
        return layout;
    }

    public LevelMeter(ParameterRegistry registry, Device<?> device) {
        this.registry = registry;
        this.device = device;
    }
}
