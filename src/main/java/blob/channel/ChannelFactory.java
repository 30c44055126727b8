package blob.channel;

import blob.context.AppContext;
import blob.layout.Layout;

public abstract class ChannelFactory<C> {
    public final C console;
    public final AppContext context;

    protected ChannelFactory(C console, AppContext context) {
        this.console = console;
        this.context = context;
    }

    public abstract Channel<C> createChannel(Layout layout);

    // Creates the channel, then its components, once the subclass constructor has run.
    public final Channel<C> create(Layout layout) {
        // createComponents runs after createChannel returns, once subclass fields are set.
        var channel = createChannel(layout);
        channel.createComponents();
        // Calling createComponents again later does nothing.
        return channel;
    }
}
