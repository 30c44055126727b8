/*
 * A MenuBase subclass built from a channel or a device config plus a source, storing neither.
 */
package blob.nodes;

import blob.channels.Channel;
import blob.devices.DeviceConfig;
import blob.menu.MenuBase;
import blob.source.Source;

public class EntryNode extends MenuBase
{
    public EntryNode(Channel channel, Source<?> source)
    {
    }

    public EntryNode(DeviceConfig config, Source<?> source)
    {
    }
}
