/*
 * A component factory for a channel strip whose build returns a new Sends on every call.
 */
package blob.stripparams;

import blob.components.Sends;
import blob.components.ComponentFactory;
import blob.strip.ChannelStrip;

public final class SendsFactory extends ComponentFactory<Sends, ChannelStrip> {
    public SendsFactory(ChannelStrip strip) {
        super(strip);
    }

    public final Sends build() {
        return new Sends();
    }
}
