/*
 * Holds one console channel as public component fields, built in two phases. The protected
 * constructor records the factory, console, layout and configs, and picks the model id.
 * createComponents then runs once, called by ChannelFactory.create. It fills each component field
 * from an overridable create hook and passes the default target to process. Subclasses override
 * only the hooks they need, and the rest stay null. Feature checks ask configs with the model id.
 * placeholder builds a bare named entry with no factory or configs.
 */
package blob.channel;

// One channel of a device; C is the console type that owns it.
public class Channel<C> {
    public ChannelFactory<C> factory;
    public C console;
    public blob.layout.Layout layout;
    public blob.config.FeatureConfigSet configs;
    /**
     * Stays id 0 unless the constructor finds a Device console.
     */
    public Model model = new Model(0);
    public final ChannelUi ui = new ChannelUi();
    public blob.parameters.Parameter<Boolean> faderSolo;
    public blob.components.Routing routing;
    public blob.components.Switches switches;
    public blob.handlers.Handler<?> sink;
    public blob.components.Fader fader;
    public blob.components.Compressor compressor;
    public blob.panels.Meter meter;
    public blob.panels.Aux aux;
    public blob.components.Sends sends;
    public blob.components.Bus bus;
    public blob.components.Extra[] extras;
    public blob.paths.ChannelPath target;
    /**
     * Guards createComponents so the hooks run only once.
     */
    private boolean created;
    // Device-channel members: number and visibility, the input source maker, the stereo pairing (null if none).
    public final Info info = new Info();
    /**
     * The default ignores kind and always makes a ChannelInput for this channel.
     */
    public blob.mixing.InputFactory inputFactory = kind -> new blob.mixing.ChannelInput(this);
    public Pairing pairing;
    public blob.projection.Projections channel = new blob.projection.Projections();
    public final blob.protocol.MeterTarget meterLeft = new blob.protocol.MeterTarget();
    public final blob.protocol.MeterTarget meterRight = new blob.protocol.MeterTarget();
    public final blob.protocol.MeterTarget postMeterLeft = new blob.protocol.MeterTarget();
    public final blob.protocol.MeterTarget postMeterRight = new blob.protocol.MeterTarget();
    public final ChannelSettings settings = new ChannelSettings();
    public blob.dynamics.Dynamics dynamics;

    public Channel() {
    }

    // Creates nothing: subclass fields are not set yet; ChannelFactory.create calls createComponents.
    protected Channel(ChannelFactory<C> factory, blob.layout.Layout layout, blob.config.FeatureConfigSet configs) {
        this.factory = factory;
        this.console = factory.console;
        this.layout = layout;
        this.configs = configs;
        // Only a Device console sets the model from its modelId; any other console keeps model 0
        // for feature checks.
        if (console instanceof blob.device.Device<?> d) model = new Model(d.modelId);
    }

    public final void createComponents() {
        // A second call returns at once, so hooks never run twice and built components are never
        // replaced.
        if (created) return;
        created = true;
        // Hooks run in this fixed order, then defaultTarget, then process. A hook sees only fields
        // set before it: createFader can use routing, but sends is still null.
        faderSolo = createFaderSolo();
        routing = createRouting();
        switches = createSwitches();
        sink = createSink();
        fader = createFader();
        compressor = createCompressor();
        meter = createMeter();
        aux = createAux();
        sends = createSends();
        bus = createBus();
        extras = createExtras();
        target = defaultTarget();
        process(target);
    }

    public boolean hasFeature(int feature) {
        // False whenever configs is null, as with the no-arg constructor or a placeholder.
        // Otherwise configs decides for this model id.
        return configs != null && configs.hasFeature(feature, model.id);
    }

    public blob.dynamics.Dynamics getDynamics() {
        return dynamics;
    }

    public Object getNameContext() {
        return this;
    }

    public void process(blob.paths.ChannelPath target) {}

    /**
     * Each create hook returns null by default, so that component stays null unless a subclass
     * overrides the hook.
     */
    public blob.parameters.Parameter<Boolean> createFaderSolo() { return null; }

    public blob.components.Routing createRouting() { return null; }

    public blob.components.Switches createSwitches() { return null; }

    public blob.handlers.Handler<?> createSink() { return null; }

    public blob.components.Fader createFader() { return null; }

    public blob.components.Compressor createCompressor() { return null; }

    public blob.panels.Meter createMeter() { return null; }

    public blob.panels.Aux createAux() { return null; }

    public blob.components.Sends createSends() { return null; }

    public blob.components.Bus createBus() { return null; }

    // No particular path, unless a subclass follows one.
    public blob.paths.ChannelPath defaultTarget() {
        return new blob.paths.ChannelPath(-1, -1, null);
    }

    /**
     * Returns an empty array rather than null, so a loop over extras needs no null check.
     */
    public blob.components.Extra[] createExtras() { return new blob.components.Extra[0]; }

    // A stand-in channel for a list entry such as "None".
    public static Channel placeholder(String name) {
        // No factory, console or configs, and createComponents is never called, so every component
        // stays null.
        Channel<?> channel = new Channel<>();
        channel.info.name = name;
        channel.info.number = -1;
        return channel;
    }

    public static final class Info {
        public String name;
        public int number;
        public boolean hidden;
    }

    public static final class Pairing {
        public blob.param.Parameter<Boolean> active;
    }

    public static final class Model {
        public final int id;

        public Model(int id) {
            this.id = id;
        }
    }
}
