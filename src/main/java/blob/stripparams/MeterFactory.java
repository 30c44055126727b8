/*
 * A component factory for a channel strip whose build returns a new Meter on every call.
 */
package blob.stripparams;

import blob.panels.Meter;
import blob.components.ComponentFactory;
import blob.strip.ChannelStrip;

public final class MeterFactory extends ComponentFactory<Meter, ChannelStrip> {
    public MeterFactory(ChannelStrip strip) {
        super(strip);
    }

    public final Meter build() {
        return new Meter();
    }
}
