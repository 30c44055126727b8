/*
 * A component factory for a channel strip whose build returns a new Bus on every call.
 */
package blob.stripparams;

import blob.components.Bus;
import blob.components.ComponentFactory;
import blob.strip.ChannelStrip;

public final class BusFactory extends ComponentFactory<Bus, ChannelStrip> {
    public BusFactory(ChannelStrip strip) {
        super(strip);
    }

    public final Bus build() {
        return new Bus();
    }
}
