/*
 * Channel strip for a Console whose component hooks depend on feature ids from its
 * FeatureConfigSet and, in places, on the model id. Each create method hands the strip to a
 * stripparams factory and returns what it builds when hasFeature allows it, otherwise null.
 * createExtras returns an empty array instead, and createRouting and createSink always build.
 * process adds menus and an action, and the factories read strip.paths to form the keys of the
 * console parameters they bind.
 */
package blob.strip;

import blob.actions.StripAction;
import blob.channel.Channel;
import blob.components.Bus;
import blob.components.Compressor;
import blob.components.Extra;
import blob.components.Fader;
import blob.components.Routing;
import blob.components.Sends;
import blob.components.Switches;
import blob.config.FeatureConfigSet;
import blob.console.Console;
import blob.handlers.Handler;
import blob.keys.PathBuilder;
import blob.layout.Layout;
import blob.panels.Aux;
import blob.panels.Meter;
import blob.parameters.Parameter;
import blob.paths.ChannelPath;
import blob.stripparams.BusConfigFactory;
import blob.stripparams.BusFactory;
import blob.stripparams.ChannelHandler;
import blob.stripparams.CompressorFactory;
import blob.stripparams.ExtrasFactory;
import blob.stripparams.FaderFactory;
import blob.stripparams.MeterFactory;
import blob.stripparams.OptionsMenuFactory;
import blob.stripparams.SendsFactory;
import blob.stripparams.SourceRoutingFactory;
import blob.stripparams.SwitchesFactory;

public final class ChannelStrip extends Channel<Console> {
    /**
     * Built with this strip, so every key a factory forms through strip.paths belongs to this
     * channel.
     */
    public final PathBuilder paths = new PathBuilder(this);

    public ChannelStrip(ChannelStripFactory factory, Layout layout, FeatureConfigSet configs) {
        super(factory, layout, configs);
    }

    @Override
    public final void process(ChannelPath target) {
        if (hasFeature(10)) ui.addMenu(new OptionsMenuFactory(this).build());
        // The bus config submenu goes into the settings menu with false as the second argument,
        // while the options menu is added at the top level.
        if (hasFeature(12)) ui.settingsMenu.addSubmenu(new BusConfigFactory(this).build(), false);
        if (model.id == 101) ui.actions.add(new StripAction());
    }

    @Override
    public final Parameter<Boolean> createFaderSolo() {
        if (hasFeature(8)) {
            // The solo switch is keyed enPPCSwitchMessage/enFaderSolo with false as its initial
            // argument, and SourceRoutingFactory.retain puts it in the static list there so it
            // stays reachable after this method returns.
            var solo = console.parameters.switchParameter(paths.path("enPPCSwitchMessage", "enFaderSolo"), false);
            SourceRoutingFactory.retain(solo);
            return solo;
        }
        return null;
    }

    @Override
    public final Routing createRouting() {
        return new SourceRoutingFactory(this).build();
    }

    @Override
    public final Switches createSwitches() {
        if (hasFeature(4)) return new SwitchesFactory(this).build();
        return null;
    }

    @Override
    public final Handler<?> createSink() {
        return new ChannelHandler(this);
    }

    @Override
    public final Fader createFader() {
        if (hasFeature(0)) return new FaderFactory(this).build();
        return null;
    }

    @Override
    public final Compressor createCompressor() {
        if (hasFeature(2)) return new CompressorFactory(this).build();
        return null;
    }

    @Override
    public final Meter createMeter() {
        if (hasFeature(1)) return new MeterFactory(this).build();
        return null;
    }

    @Override
    public final Aux createAux() {
        return null;
    }

    @Override
    public final Sends createSends() {
        if (hasFeature(11)) return new SendsFactory(this).build();
        return null;
    }

    @Override
    public final Bus createBus() {
        // Either feature 9 or feature 15 is enough for a bus.
        if (hasFeature(9) || hasFeature(15)) return new BusFactory(this).build();
        return null;
    }

    @Override
    public final ChannelPath defaultTarget() {
        // Model ids 101 and 8 target the console's current selection through a fixed path; other
        // models keep the base class default.
        if (model.id == 101 || model.id == 8)
            return new ChannelPath.Fixed(console.selection.current(), true);
        return super.defaultTarget();
    }

    @Override
    public final Extra[] createExtras() {
        // An empty array, not null, when feature 14 is off.
        if (!hasFeature(14)) return new Extra[0];
        return new ExtrasFactory(this).build();
    }
}
