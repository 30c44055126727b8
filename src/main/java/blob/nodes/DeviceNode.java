/*
 * A MenuBase subclass whose constructor ignores the device config it receives.
 */
package blob.nodes;

import blob.devices.DeviceConfig;
import blob.menu.MenuBase;

public class DeviceNode extends MenuBase
{
    public DeviceNode(DeviceConfig config)
    {
    }
}
