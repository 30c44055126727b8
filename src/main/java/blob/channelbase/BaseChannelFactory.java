/*
 * Base factory that takes the engine from the session at construction, and the device from that
 * engine. Subclasses then create item handlers and named channel controls.
 */
package blob.channelbase;

import blob.device.Device;
import blob.engine.Engine;
import blob.session.Session;

public abstract class BaseChannelFactory {
    protected final Engine<?, ?> engine;
    protected final Device<?> device;

    public BaseChannelFactory(Session session) {
        this.engine = session.engine;
        // Read once here, so it must be set on the engine before the factory is built.
        this.device = engine.device;
    }

    public abstract BaseItemHandler createItemHandler();

    public abstract BaseChannelControls createChannel(String name, boolean initial);
}
