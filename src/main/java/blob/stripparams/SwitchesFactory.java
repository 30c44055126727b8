/*
 * A component factory for a channel strip whose build returns a new Switches on every call.
 */
package blob.stripparams;

import blob.components.Switches;
import blob.components.ComponentFactory;
import blob.strip.ChannelStrip;

public final class SwitchesFactory extends ComponentFactory<Switches, ChannelStrip> {
    public SwitchesFactory(ChannelStrip strip) {
        super(strip);
    }

    public final Switches build() {
        return new Switches();
    }
}
