/*
 * A component factory for a channel strip whose build returns a new MenuBase on every call.
 */
package blob.stripparams;

import blob.menu.MenuBase;
import blob.components.ComponentFactory;
import blob.strip.ChannelStrip;

public final class OptionsMenuFactory extends ComponentFactory<MenuBase, ChannelStrip> {
    public OptionsMenuFactory(ChannelStrip strip) {
        super(strip);
    }

    public final MenuBase build() {
        return new MenuBase();
    }
}
