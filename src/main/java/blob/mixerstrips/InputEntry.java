package blob.mixerstrips;

import blob.device.Device;
import blob.registry.ParameterRegistry;

// One slot of a strip page: the input path it shows and its flag.
public class InputEntry {
    public final Device<?> device;
    public final ParameterRegistry registry;
    public final int path;
    public final boolean flag;

    /**
     * All four values are stored as given; path is not range-checked.
     */
    public InputEntry(Device<?> device, ParameterRegistry registry, int path, boolean flag) {
        this.device = device;
        this.registry = registry;
        this.path = path;
        this.flag = flag;
    }
}
