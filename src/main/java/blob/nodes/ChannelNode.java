/*
 * A MenuBase subclass whose constructor ignores its channel and source.
 */
package blob.nodes;

import blob.channels.Channel;
import blob.menu.MenuBase;
import blob.source.Source;

public class ChannelNode extends MenuBase
{
    public ChannelNode(Channel channel, Source<?> source)
    {
    }
}
