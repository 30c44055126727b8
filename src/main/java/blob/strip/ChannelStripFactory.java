/*
 * Creates ChannelStrip instances for one Console, building a single ChannelConfigs from the
 * console settings up front and sharing that same feature table with every strip createChannel
 * returns.
 */
package blob.strip;

import blob.channel.Channel;
import blob.channel.ChannelFactory;
import blob.config.FeatureConfigSet;
import blob.console.Console;
import blob.context.AppContext;
import blob.layout.Layout;

public final class ChannelStripFactory extends ChannelFactory<Console> {
    private final FeatureConfigSet configs;

    public ChannelStripFactory(Console console, AppContext context) {
        super(console, context);
        configs = new ChannelConfigs(console.settings);
    }

    @Override
    public final Channel<Console> createChannel(Layout layout) {
        return new ChannelStrip(this, layout, configs);
    }
}
