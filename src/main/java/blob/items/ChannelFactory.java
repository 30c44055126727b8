/*
 * Supplies the item handler bound to the device, and creates channel controls by building a
 * ChannelSetup from the engine, the given name and the initial flag.
 */
package blob.items;

import blob.channelbase.BaseChannelControls;
import blob.channelbase.BaseChannelFactory;
import blob.channelbase.BaseItemHandler;
import blob.session.Session;

public final class ChannelFactory extends BaseChannelFactory {
    public ChannelFactory(Session source) {
        super(source);
    }

    @Override public final BaseItemHandler createItemHandler() {
        return new ItemHandler(this.device);
    }

    @Override public final BaseChannelControls createChannel(String name, boolean initial) {
        // The name is passed where ChannelSetup takes its serial.
        ChannelSetup setup = new ChannelSetup(this.engine, name);
        setup.initial = initial;
        return setup.build();
    }
}
