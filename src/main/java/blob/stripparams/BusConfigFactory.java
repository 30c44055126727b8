/*
 * Builds the bus config menu that a strip adds to its settings menu: a level 2 header titled Bus
 * config and one Flexi aux item, a SwitchAdapter over the strip's enSecondaryAux switch, which is
 * created with true.
 */
package blob.stripparams;

import blob.adapters.SwitchAdapter;
import blob.components.ComponentFactory;
import blob.strip.ChannelStrip;

public final class BusConfigFactory extends ComponentFactory<BusConfig, ChannelStrip> {
    public BusConfigFactory(ChannelStrip strip) {
        super(strip);
    }

    public final BusConfig build() {
        var config = new BusConfig();
        var header = config.header();
        header.id = "busCfg";
        header.level = 2;
        header.title = "Bus config";
        var flexiAux = switchParameter(strip.paths.path("enPPCSwitchMessage", "enSecondaryAux"), true);
        config.addItem("flexiAux", new SwitchAdapter(flexiAux)).title = "Flexi aux";
        return config;
    }
}
