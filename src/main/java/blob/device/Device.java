/*
 * Base mixer device: it holds the channels, eight control groups and the parts a subclass builds.
 * open calls createState and createSoloManager, then initialize and loadConfig. Only when the
 * config is not offline does it go on to build routing (unless routing is already set), metering,
 * converters, scenes and the rest, then one strip per channel. Every create method and hook here
 * returns null, an empty array or list, or does nothing, so a subclass overrides what it supports.
 * layoutControls gives the groups from getGroups consecutive ranges in channels, which channelsOf
 * then slices.
 */
package blob.device;

import blob.channel.Channel;
import blob.conversion.Converters;
import blob.group.ChannelGroup;
import java.util.Arrays;
import java.util.List;

// A mixer device and its channels.
public class Device<S>
{
    public Channel[] channels = new Channel[0];
    public DeviceLayout layout = new DeviceLayout();
    public Converters converters;
    public blob.paths.ChannelPath[] paths = new blob.paths.ChannelPath[0];
    public int modelId;
    public blob.link.Link connection;

    public blob.models.DeviceModel model;
    public blob.routingapi.RoutingModel routing;
    /**
     * ConsoleDevice.getRegistry returns this field.
     */
    public blob.registry.ParameterRegistry registry = new blob.registry.ParameterRegistry();
    public final Panels panels = new Panels();
    public final List<Object> plugins = new java.util.ArrayList<>();
    public blob.solo.SoloManager soloManager;
    public blob.metering.MeterSource meterSource = new blob.metering.MeterSource();
    public DeviceParameters parameters = new DeviceParameters();
    public App app = new App();
    // Input sources; Input.channelIndex is a position in channels.
    public final List<blob.inputs.Input> inputs = new java.util.ArrayList<>();
    // Built by open(config).
    public S state;
    public blob.metering.Metering metering;
    public blob.scenes.SceneStore sceneStore;
    public blob.mutegroups.MuteGroup[] muteGroups;
    public List<blob.strips.StripPage> stripPages;
    public blob.strips.Strip[] strips;
    public blob.matrix.Matrix matrix;
    public blob.mainout.MainOutput mainOutput;
    public blob.display.Display display;
    public blob.display.DisplayController displayController;
    public blob.extensions.Extension[] extensions;

    /**
     * Stays -1 unless a subclass sets it, and getProductType returns it unchanged.
     */
    protected int productType = -1;

    // The control groups of a mixer layout; subclasses set their counts, layoutControls places them.
    public final ChannelGroup master = group(0);
    public final ChannelGroup fader = group(1);
    public final ChannelGroup pan = group(3);
    public final ChannelGroup sendA = group(4);
    public final ChannelGroup sendB = group(5);
    public final ChannelGroup mute = group(2);
    public final ChannelGroup solo = group(6);
    public final ChannelGroup meter = group(7);

    public Device()
    {
    }

    private static ChannelGroup group(int type)
    {
        ChannelGroup g = new ChannelGroup(0, 0);
        g.type = type;
        return g;
    }

    // Gives the groups consecutive starts in the channel array, in getGroups order.
    public void layoutControls()
    {
        int start = 0;
        // With the base getGroups list empty, no group is placed. Groups with counts 8, 2 and 1
        // get starts 0, 8 and 10.
        for (ChannelGroup g : getGroups())
        {
            g.start = start;
            start += g.count;
        }
    }

    public float getScale()
    {
        return 1.0F;
    }

    public List<ChannelGroup> getGroups()
    {
        return new java.util.ArrayList<>();
    }

    public ColorScheme createColorScheme()
    {
        return null;
    }

    public String getKey()
    {
        return null;
    }

    public Device(blob.models.DeviceModel model)
    {
        this.model = model;
    }

    // Brings the device up: state and solo first, then initialize and loadConfig; online, the create* parts.
    public void open(blob.config.DeviceConfig config)
    {
        // State and the solo manager are set before initialize and loadConfig run, so overrides of
        // those hooks see them.
        state = createState();
        soloManager = createSoloManager();
        initialize(config);
        loadConfig(config);
        // When offline, open stops after loadConfig. Routing, metering, strips and the other parts
        // keep their earlier values, which are null on a fresh device.
        if (config.options.offline)
        {
            return;
        }
        // A routing assigned before open is kept rather than replaced.
        if (routing == null)
        {
            routing = createRouting();
        }
        metering = createMetering();
        converters = createConverters();
        sceneStore = createSceneStore();
        muteGroups = createMuteGroups(config);
        stripPages = createStripPages();
        matrix = createMatrix();
        mainOutput = createMainOutput();
        display = createDisplay();
        displayController = createDisplayController();
        extensions = createExtensions();
        // The strip array is sized from channels as it stands now, so channels filled in
        // initialize or loadConfig get strips, and an empty array gives none. strips[i] belongs to
        // channels[i].
        strips = new blob.strips.Strip[channels.length];
        for (int i = 0; i < channels.length; i++)
        {
            strips[i] = createStrip(channels[i], i);
        }
    }

    public void initialize(blob.config.DeviceConfig config)
    {
    }

    public void loadConfig(blob.config.DeviceConfig config)
    {
    }

    public List<blob.settings.Setting> settings()
    {
        return new java.util.ArrayList<>();
    }

    public blob.metering.Metering createMetering() { return null; }

    public blob.solo.SoloManager createSoloManager() { return null; }

    public blob.protocol.Protocol createProtocol(blob.connection.ConnectionInfo info) { return null; }

    public blob.strips.Strip createStrip(Channel channel, int line) { return null; }

    public blob.views.ViewModel mixerView() { return null; }

    public S createState() { return null; }

    public blob.display.Display createDisplay() { return null; }

    /**
     * Unlike the other hooks, this one returns an empty binding instead of null.
     */
    public blob.binding.StripBinding bindStrip(Channel channel, int slot) { return blob.binding.StripBinding.empty(); }

    public blob.routingapi.RoutingModel createRouting() { return null; }

    public Converters createConverters() { return null; }

    public blob.scenes.SceneStore createSceneStore() { return null; }

    public blob.mutegroups.MuteGroup[] createMuteGroups(blob.config.DeviceConfig config) { return new blob.mutegroups.MuteGroup[0]; }

    public List<blob.strips.StripPage> createStripPages() { return new java.util.ArrayList<>(); }

    public blob.devices.DeviceHandler createSyncHandler(blob.link.Link link) { return null; }

    public blob.matrix.Matrix createMatrix() { return null; }

    public blob.mainout.MainOutput createMainOutput() { return null; }

    public int modelCode() { return 0; }

    public blob.display.DisplayController createDisplayController() { return null; }

    public blob.extensions.Extension[] createExtensions() { return new blob.extensions.Extension[0]; }

    // The slot-th input whose channel is the given one, or null.
    public blob.inputs.Input findInput(Channel channel, int slot)
    {
        for (blob.inputs.Input in : inputs)
        {
            // slot counts down only on inputs whose channel matches, compared by identity. If that
            // channel's inputs sit at list positions 0 and 3, slot 1 returns the one at 3. A
            // channelIndex outside channels throws ArrayIndexOutOfBoundsException.
            if (channels[in.channelIndex] == channel && slot-- == 0)
            {
                return in;
            }
        }
        return null;
    }

    public List<Channel> channelsIn(ChannelGroup group)
    {
        return channelsOf(group);
    }

    public blob.link.Link getConnection()
    {
        return connection;
    }

    public int getProductType()
    {
        return productType;
    }

    // The channels of one group of the layout, in order.
    public List<Channel> channelsOf(ChannelGroup group)
    {
        // Returns a fixed-size view backed by channels, so set writes through to the array. A
        // range past the array's end throws IndexOutOfBoundsException.
        return Arrays.asList(channels).subList(group.start, group.start + group.count);
    }
}
