package blob.stripparams;

import blob.adapters.SwitchAdapter;
import blob.components.ComponentFactory;
import blob.strip.ChannelStrip;

public final class BusConfigFactory extends ComponentFactory<BusConfig, ChannelStrip> {
    public BusConfigFactory(ChannelStrip strip) {
        super(strip);
    }

    /**
     * Builds the level-2 "Bus config" menu with one switch, "Flexi aux", defaulting to on.
     */
    public final BusConfig build() {
        var o = new BusConfig();
        var c = o.header();
        c.id = "busCfg";
        c.level = 2;
        c.title = "Bus config";
        var p = switchParameter(strip.paths.path("enPPCSwitchMessage", "enSecondaryAux"), true);
        o.addItem("flexiAux", new SwitchAdapter(p)).title = "Flexi aux";
        return o;
    }
}
