/*
 * A SoloManager for one device that only records the exclusive flag in a public field.
 */
package blob.solostate;

import blob.device.Device;
import blob.solo.SoloManager;

public class DeviceSoloManager implements SoloManager {
    public final Device<?> device;
    public boolean exclusive;

    public DeviceSoloManager(Device<?> device) {
        this.device = device;
    }

    @Override
    public void setExclusive(boolean exclusive, boolean quiet) {
        // The quiet argument has no effect here, and nothing is sent to the device.
        this.exclusive = exclusive;
    }
}
