/*
 * A DeviceHandler that pairs a device with its link, both fixed when it is constructed.
 */
package blob.session;

import blob.device.Device;
import blob.devices.DeviceHandler;
import blob.link.Link;

public class SessionHandler implements DeviceHandler {
    public final Device<?> device;
    public final Link link;

    public SessionHandler(Device<?> device, Link link) {
        this.device = device;
        this.link = link;
    }
}
