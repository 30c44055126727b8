/*
 * Base mixer device. initialize builds the view model, monitor section, output routing panel,
 * meters and plugins, and the create methods supply routing, converters, scenes, mute groups,
 * strip pages, protocol and display parts. Subclasses change behaviour through non-final hooks
 * such as createMixerView, createMeterProcessor, createLevelMeter, createStrip, createState,
 * createStripPages and buildOutputRouting. Offline configurations get only a routing model. The
 * exclusive-solo choice is stored under "exclSolo" and applied to the solo manager when the
 * configuration loads.
 */
package blob.mixer;

import blob.binding.StripBinding;
import blob.channel.Channel;
import blob.config.DeviceConfig;
import blob.connection.ConnectionInfo;
import blob.conversion.Converters;
import blob.device.Device;
import blob.device.Region;
import blob.devices.DeviceHandler;
import blob.devices.DeviceSpec;
import blob.display.Display;
import blob.display.DisplayController;
import blob.groups.Groups;
import blob.inputs.Input;
import blob.link.Link;
import blob.mainout.MainOutput;
import blob.matrix.Matrix;
import blob.meters.ExtendedLevelMeter;
import blob.meters.LevelMeter;
import blob.meters.MeterPlugin;
import blob.meters.MeterProcessor;
import blob.metering.Metering;
import blob.metering.StandardMetering;
import blob.mixerconv.MixerConverters;
import blob.mixerdevice.MixerSpec;
import blob.mixerdisplay.MixerDisplay;
import blob.mixerdisplay.MixerDisplayController;
import blob.mixermainout.MixerMainOutput;
import blob.mixermatrix.MixerMatrix;
import blob.mixerprotocol.MixerProtocol;
import blob.mixerrouting.MixerRouting;
import blob.mixerscenes.MixerSceneStore;
import blob.mixerstate.DefaultState;
import blob.mixerstrips.ChannelStrip;
import blob.mixerstrips.InputEntry;
import blob.mixerviews.MixerViewModel;
import blob.mixerviews.StandardViewModel;
import blob.models.DeviceModel;
import blob.monitor.MonitorSection;
import blob.mutegroups.MuteGroup;
import blob.mutegroups.ParameterMuteGroup;
import blob.outrouting.OutputRoute;
import blob.outrouting.OutputRouting;
import blob.panels.BasicPanel;
import blob.params.Parameter;
import blob.protocol.Protocol;
import blob.routingapi.RoutingModel;
import blob.scenes.SceneStore;
import blob.session.SessionHandler;
import blob.settings.Setting;
import blob.solo.SoloManager;
import blob.solostate.DeviceSoloManager;
import blob.state.DeviceState;
import blob.strips.Strip;
import blob.strips.StripPage;
import blob.util.Functions;
import blob.viewlayout.LayoutSpec;
import blob.views.ViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MixerBase extends Device<DeviceState> {
    /**
     * Set only by online initialize; for offline configurations it stays null, and mixerView()
     * returns null.
     */
    private ViewModel mixerView;
    /**
     * Null until online initialize builds the routing panel.
     */
    public OutputRouting outputRouting;

    public MixerBase(DeviceModel source) {
        super(source);
    }

    @Override
    public void initialize(DeviceConfig config) {
        // Offline configurations only get the routing model; every panel, meter and plugin step
        // below is skipped.
        if (config.options.offline) {
            this.routing = this.createRouting();
            return;
        }

        this.mixerView = this.createMixerView();

        MonitorSection monitorSection = new MonitorSection(this.registry, this);
        monitorSection.layout().expand();
        this.panels.add(monitorSection, Region.MAIN);

        this.outputRouting = this.buildOutputRouting();
        LayoutSpec routingLayout = outputRouting.layout();
        routingLayout.name = "outRouting";
        // Expanded both ways with weight 25, and added as a floating panel rather than into a
        // region.
        routingLayout.expand().expandVertically().weight = 25;
        this.panels.addFloating(outputRouting, false);

        // The meter and the processor both come from overridable hooks and both get weight 27; the
        // meter goes to the footer, the processor to the main sub-region.
        LevelMeter levelMeter = this.createLevelMeter();
        levelMeter.layout().weight = 27;
        this.panels.add(levelMeter, Region.FOOTER);
        MeterProcessor processor = this.createMeterProcessor();
        processor.layout().weight = 27;
        this.panels.add(processor, Region.Sub.MAIN);

        this.plugins.add(new MeterPlugin(this.registry, this));
        this.plugins.add(new BasicPanel());
    }

    @Override
    public final void loadConfig(DeviceConfig config) {
        super.loadConfig(config);
        // The base class loads first; offline configurations stop here, so the solo choice only
        // applies online.
        if (config.options.offline) {
            return;
        }

        // A missing "exclSolo" key means non-exclusive solo.
        this.soloManager.setExclusive(config.store.getBoolean("exclSolo", false), true);
    }

    @Override
    public final List<Setting> settings() {
        List<Setting> settings = super.settings();
        // Uses the same key that loadConfig reads, so a stored choice is applied on the next load.
        settings.add(new Setting(
                "exclSolo",
                "Exclusive solo",
                "Only keeps the last solo enabled"));
        return settings;
    }

    @Override
    public final Metering createMetering() {
        return new StandardMetering(this.meterSource);
    }

    protected MixerViewModel createMixerView() {
        return new StandardViewModel(this);
    }

    @Override
    public final SoloManager createSoloManager() {
        return new DeviceSoloManager(this);
    }

    protected MeterProcessor createMeterProcessor() {
        return new MeterProcessor(this, this.registry);
    }

    protected LevelMeter createLevelMeter() {
        return new ExtendedLevelMeter(this.registry, this);
    }

    @Override
    public final Protocol createProtocol(ConnectionInfo info) {
        return new MixerProtocol(info);
    }

    @Override
    public Strip createStrip(Channel channel, int line) {
        return new ChannelStrip(this, channel, line);
    }

    @Override
    public final ViewModel mixerView() {
        return this.mixerView;
    }

    @Override
    public DeviceState createState() {
        return new DefaultState();
    }

    @Override
    public final Display createDisplay() {
        return new MixerDisplay(this.layout);
    }

    @Override
    public final StripBinding bindStrip(Channel channel, int slot) {
        var input = this.findInput(channel, slot);
        // A channel and slot with no matching input gets an empty binding rather than null.
        if (input == null) {
            return StripBinding.empty();
        }

        var inputChannel = this.channels[input.channelIndex];
        var pairingActive = false;
        // An unpaired channel counts as inactive; otherwise the pairing's active flag decides.
        if (inputChannel.pairing != null) {
            pairingActive = inputChannel.pairing.active.getValue().booleanValue();
        }

        Parameter pan = null;
        Parameter level = input.level;
        // Mono inputs bind their level and leave pan null; stereo inputs bind pan and leave level
        // null.
        if (input.isStereo()) {
            level = null;
            pan = input.pan;
        }
        // Trim is bound only while the pairing is active; an unpaired channel gets no trim.
        Parameter trim = pairingActive ? input.trim : null;
        return new StripBinding(input, level, pan, trim, input);
    }

    @Override
    public final RoutingModel createRouting() {
        return new MixerRouting(this);
    }

    @Override
    public final Converters createConverters() {
        return new MixerConverters(this);
    }

    @Override
    public final SceneStore createSceneStore() {
        return new MixerSceneStore(this);
    }

    @Override
    public final MuteGroup[] createMuteGroups(DeviceConfig config) {
        // Four groups, each backed by its own registered boolean parameter at /config/mute/1 to
        // /config/mute/4; the path number is the group index plus one.
        MuteGroup[] muteGroups = new MuteGroup[4];
        for (int i = 0; i < muteGroups.length; i += 1) {
            var muteParam = this.parameters.create("/config/mute/" + (i + 1), false);
            this.registry.register(muteParam);
            muteGroups[i] = new ParameterMuteGroup(muteParam, i, config);
        }
        return muteGroups;
    }

    @Override
    public List<StripPage> createStripPages() {
        var list = new ArrayList<StripPage>();
        StripPage page = new StripPage(0);
        list.add(page);

        // Slots 0 to 15 get flag true and slot 16 gets flag false, making 17 slots on a single
        // page.
        for (int i = 0; i < 16; i += 1) {
            page.slots.add(new InputEntry(this, this.registry, i, true));
        }
        page.slots.add(new InputEntry(this, this.registry, 16, false));

        return list;
    }

    @Override
    public final DeviceHandler createSyncHandler(Link link) {
        return new SessionHandler(this, link);
    }

    protected OutputRouting buildOutputRouting() {
        // Main, six outputs and inputs, plus 18 USB routes under /routing/usb/ with indices 0 to
        // 17, all gathered into one group named "usbIf".
        var builder = new OutputRouting.Builder(this, this.registry).withMain().withOutputs(6).withInputs();
        builder.routing.routes = new OutputRoute[18];
        for (int i = 0; i < 18; i++) {
            // Reads the builder's rows and columns as they stand after the with calls above.
            builder.routing.routes[i] = new OutputRoute.Builder("/routing/usb/", i, builder.rows, builder.columns).withName().withSource().route;
        }
        builder.routing.addGroup(Groups.create(Arrays.asList(builder.routing.routes), "usbIf"), false);
        return builder.routing;
    }

    @Override
    public final Matrix createMatrix() {
        return new MixerMatrix(this, this.registry);
    }

    @Override
    public final MainOutput createMainOutput() {
        // Relies on routing being the MixerRouting that createRouting returns. The last entry of
        // its outputs list becomes the main output, so that list must not be empty.
        MixerRouting mixerRouting = (MixerRouting) this.routing;
        return new MixerMainOutput(mixerRouting.outputs.get(mixerRouting.outputs.size() - 1));
    }

    @Override public final int modelCode() {
        return 31;
    }

    public static Functions.Creator<MixerSpec, DeviceSpec<?>>
            mixerFactory() {
        // Hands out the MixerSpec constructor as the creator function.
        return MixerSpec::new;
    }

    @Override
    public final DisplayController createDisplayController() {
        return new MixerDisplayController(this);
    }
}
