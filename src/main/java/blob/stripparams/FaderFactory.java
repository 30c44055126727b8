/*
 * A component factory for a channel strip whose build returns a new Fader on every call.
 */
package blob.stripparams;

import blob.components.Fader;
import blob.components.ComponentFactory;
import blob.strip.ChannelStrip;

public final class FaderFactory extends ComponentFactory<Fader, ChannelStrip> {
    public FaderFactory(ChannelStrip strip) {
        super(strip);
    }

    public final Fader build() {
        return new Fader();
    }
}
