/*
 * Holds the parameter registry and device given at construction, plus its own LayoutSpec, created
 * once and returned by layout() on every call.
 */
package blob.monitor;

import blob.device.Device;
import blob.registry.ParameterRegistry;
import blob.viewlayout.LayoutSpec;

public class MonitorSection {
    public final ParameterRegistry registry;
    public final Device<?> device;
    private final LayoutSpec layout = new LayoutSpec();

    public LayoutSpec layout() {
        return layout;
    }

    public MonitorSection(ParameterRegistry registry, Device<?> device) {
        this.registry = registry;
        this.device = device;
    }
}
