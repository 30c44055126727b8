/*
 * A component factory for a channel strip whose build returns a new empty Extra array on every
 * call.
 */
package blob.stripparams;

import blob.components.Extra;
import blob.components.ComponentFactory;
import blob.strip.ChannelStrip;

public final class ExtrasFactory extends ComponentFactory<Extra[], ChannelStrip> {
    public ExtrasFactory(ChannelStrip strip) {
        super(strip);
    }

    public final Extra[] build() {
        return new Extra[0];
    }
}
