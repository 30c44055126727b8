package blob.items;

import blob.channelbase.BaseChannelControls;
import blob.channelbase.BaseChannelFactory;
import blob.channelbase.BaseItemHandler;
import blob.engine.Engine;
import blob.session.Session;

/**
 * Builds the item handler and channel controls for a session, wiring both to this factory's device
 * and engine.
 */
public final class ChannelFactory extends BaseChannelFactory {
    public ChannelFactory(Session source) {
        super(source);
    }

    @Override public final BaseItemHandler createItemHandler() {
        return new ItemHandler(this.device);
    }

    @Override public final BaseChannelControls createChannel(String name, boolean initial) {
        // The engine is cast to a wildcard Engine, so the setup accepts any engine
        // parameterisation.
        ChannelSetup setup = new ChannelSetup((Engine<?, ?>) this.engine, name);
        setup.initial = initial;
        return setup.build();
    }
}
