/*
 * Builds a strip's Routing: a name limited to 30 characters and bound to the strip's name context,
 * a colour, and, with feature 16, three input sources along with sink B and tape enable switches.
 * Each input's RouteSelector holds a numeric type and index, and a SourceSelector keeps it in step
 * with a string source key both ways: a key change is parsed and written as type and index, and an
 * index change that carries an extra is turned back into a key. The static retain list also holds
 * parameters for ChannelStrip.
 */
package blob.stripparams;

import blob.adapters.BooleanIntAdapter;
import blob.adapters.FlagsAdapter;
import blob.components.ComponentFactory;
import blob.components.InputSource;
import blob.components.Routing;
import blob.constraints.Constraint;
import blob.constraints.LengthConstraint;
import blob.data.NameBinding;
import blob.data.Values;
import blob.keys.PathResolver;
import blob.keys.SourcePath;
import blob.parameters.Parameter;
import blob.parameters.ParameterListener;
import blob.routing.Route;
import blob.routing.RouteSelector;
import blob.strip.ChannelStrip;
import java.util.ArrayList;
import java.util.List;

public final class SourceRoutingFactory extends ComponentFactory<Routing, ChannelStrip> {
    /**
     * One LengthConstraint instance is shared by every strip's name parameter.
     */
    private final static Constraint nameLength = new LengthConstraint(30);
    /**
     * Three options pairing two flags with a number: neither flag gives 0, only the first gives 1,
     * only the second gives 2.
     */
    private final static FlagsAdapter.Option[] modeChoices = new FlagsAdapter.Option[] {
            new FlagsAdapter.Option(new boolean[] { false, false }, 0),
            new FlagsAdapter.Option(new boolean[] { true, false }, 1),
            new FlagsAdapter.Option(new boolean[] { false, true }, 2)
    };

    /**
     * Static, so one list serves all strips and keeps its entries reachable while the class is
     * loaded.
     */
    private final static List<Parameter<?>> retained = new ArrayList<>();

    public SourceRoutingFactory(ChannelStrip strip) {
        super(strip);
    }

    // Keeps the parameter reachable for as long as the program runs.
    public static void retain(Parameter<?> parameter) {
        retained.add(parameter);
    }

    /**
     * Returns the RoutingSettings subtype so that enable can be assigned here; createRouting hands
     * it out as a Routing.
     */
    public final RoutingSettings build() {
        var settings = new RoutingSettings();
        var name = stringParameter(strip.paths.path("SharedParameter", "Name"), "", nameLength);
        settings.setName(new NameBinding<String>(name, strip.getNameContext()));
        // Model id 101 keys the colour as enIntegerMessage/enColour and every other model as
        // enPPCIntegerMessage/enChannelColour; both start at 0 within ranges.colours().
        settings.setColour(integerParameter(strip.paths.path(strip.paths.strip.model.id == 101 ? "enIntegerMessage" : "enPPCIntegerMessage",
                strip.paths.strip.model.id == 101 ? "enColour" : "enChannelColour"), 0, ranges.colours()));
        // Without feature 16 the routing carries only the name and colour: no inputs, no sink B
        // and no enable.
        if (strip.hasFeature(16)) {
            var src1 = new RouteSelector(Values.constant(Integer.valueOf(0)), Values.constant(Integer.valueOf(0)), "");
            var src2 = new RouteSelector(Values.constant(Integer.valueOf(0)), Values.constant(Integer.valueOf(0)), "");
            var tape = new RouteSelector(Values.constant(Integer.valueOf(0)), Values.constant(Integer.valueOf(0)), "");
            // Array order sets the input numbers, and Tape-Ret must stay third because
            // getEnable(2) returns the tape enable switch.
            settings.setInputs(new InputSource[] {
                    new InputSource("Src 1", new Route[] { src1 }),
                    new InputSource("Src 2", new Route[] { src2 }),
                    new InputSource("Tape-Ret", new Route[] { tape }),
            });
            // The selector is not stored; only the listeners its constructor registers on the
            // source parameter and on the selector's index hold it. sourcePath 0, 1 and 2 give
            // each input its own source key.
            new SourceSelector(src1,
                    stringParameter(strip.paths.sourcePath(0), "", new Constraint[0]),
                    strip.console.pathResolver);
            new SourceSelector(src2,
                    stringParameter(strip.paths.sourcePath(1), "", new Constraint[0]),
                    strip.console.pathResolver);
            new SourceSelector(tape,
                    stringParameter(strip.paths.sourcePath(2), "", new Constraint[0]),
                    strip.console.pathResolver);
            var sinkBEnable = switchParameter(strip.paths.path("enPPCSwitchMessage", "SinkBEnable"), false);
            // The sink B switch is exposed through a BooleanIntAdapter given 1 and 0.
            settings.setSinkB(new BooleanIntAdapter(sinkBEnable, 1, 0));
            settings.enable = switchParameter(strip.paths.path("enPPCSwitchMessage", "enTapeInputEnable"), false);
        }
        return settings;
    }

    static final class RoutingSettings extends Routing {
        public Parameter<Boolean> enable;

        private RoutingSettings() {}

        @Override
        public final Parameter<Boolean> getEnable(int input) {
            // Input 2 is the tape return, which has its own enable switch.
            if (input == 2) {
                return enable;
            }
            // Every input other than the tape return uses the enable that the base Routing
            // provides.
            return super.getEnable(input);
        }
    }

    /**
     * Links one RouteSelector to one string source key. The lambda parses each new key into node
     * and port and sets the matching type and index; dataChanged rebuilds a key from type and
     * index when the index changes with an extra. A key that matches no branch leaves the route as
     * it was.
     */
    final static class SourceSelector
            implements ParameterListener {
        final RouteSelector target;
        final Parameter<String> source;
        final PathResolver pathResolver;

        public SourceSelector(
                RouteSelector target,
                Parameter<String> source,
                PathResolver pathResolver) {
            this.source = source;
            this.target = target;
            this.pathResolver = pathResolver;
            source.addListener((newValue, extra) -> {
                var sourcePath = new SourcePath(newValue);
                // An empty key is treated as silence, which is type 0, index 0.
                if (sourcePath.node.startsWith("Silence") || newValue.isEmpty()) {
                    setRoute(0, 0);
                } else if (sourcePath.node.startsWith("MonitorIO")) {
                    // Type 1 holds both SurfaceIO n at index n and MonitorIO n at index 8 plus n;
                    // MonitorIO 2 becomes (1, 10), and dataChanged splits at 8 to give MonitorIO 2
                    // back.
                    setRoute(1, offset(8, SourcePath.index(sourcePath.node)));
                } else if (sourcePath.node.startsWith("SurfaceIO")) {
                    setRoute(1, SourcePath.index(sourcePath.node));
                } else if (sourcePath.node.startsWith("AesDevice")) {
                    // AesDevice d becomes type 3 plus d, with the port number as index: device 4
                    // port 1 gives (7, 1), which the default case of dataChanged maps back to
                    // AesDevice 4, Source/1.
                    setRoute(offset(3, SourcePath.index(sourcePath.node)), SourcePath.index(sourcePath.port));
                } else if (sourcePath.node.startsWith("Aes3")) {
                    var n = SourcePath.index(sourcePath.node);
                    // Aes3 n with port p packs into index 2n plus p under type 2: Aes3 3 port 1
                    // gives 7, and dataChanged recovers 7 / 2 = 3 and 7 % 2 = 1. A missing n
                    // passes MIN_VALUE straight on, so setRoute ignores it.
                    setRoute(2, n == Integer.MIN_VALUE ? n : offset(n << 1, SourcePath.index(sourcePath.port)));
                } else if (sourcePath.node.startsWith("enVirtualSubMixes")
                        && sourcePath.port.equals("Source")) {
                    // The virtual nodes route only from their Source port, and mic inputs only
                    // from DirectOutput; other ports fall through and change nothing.
                    setRoute(30, SourcePath.index(sourcePath.node));
                } else if (sourcePath.node.startsWith("enVirtualMainOuts")
                        && sourcePath.port.equals("Source")) {
                    setRoute(31, SourcePath.index(sourcePath.node));
                } else if (sourcePath.node.startsWith("enVirtualMasters")
                        && sourcePath.port.equals("Source")) {
                    setRoute(32, SourcePath.index(sourcePath.node));
                } else if (sourcePath.node.startsWith("enVirtualMicInputs")
                        && sourcePath.port.equals("DirectOutput")) {
                    setRoute(33, SourcePath.index(sourcePath.node));
                } else if (sourcePath.node.startsWith("OutputSwitch")) {
                    setRoute(36, SourcePath.index(sourcePath.node));
                } else if (sourcePath.node.startsWith("InputSwitch")) {
                    setRoute(37, SourcePath.index(sourcePath.node));
                } else if (sourcePath.node.equals("enVirtualMonitors")) {
                    // Monitor ports share type 34: ExtTalkDest is index 0, OutputA k is 1 plus k
                    // and OutputB k is 3 plus k, so OutputB 1 gives 4 and dataChanged returns
                    // MonitorOutputB/1 through 4 - 1 - 2. ShoutOutSource k uses type 35, index k.
                    if (sourcePath.port.equals("MonitorExtTalkDest")) {
                        setRoute(34, 0);
                    } else if (sourcePath.port.startsWith("MonitorOutputA")) {
                        setRoute(34, offset(1, SourcePath.index(sourcePath.port)));
                    } else if (sourcePath.port.startsWith("MonitorOutputB")) {
                        setRoute(34, offset(3, SourcePath.index(sourcePath.port)));
                    } else if (sourcePath.port.startsWith("ShoutOutSource")) {
                        setRoute(35, SourcePath.index(sourcePath.port));
                    }
                }
            });
            // Only the index is watched: setRoute writes type before index, so type already holds
            // the new value when an index change reaches dataChanged.
            target.index().addListener(this);
        }

        // An index of Integer.MIN_VALUE (none) stays MIN_VALUE instead of being offset.
        private static int offset(int base, int index) {
            return index == Integer.MIN_VALUE ? index : base + index;
        }

        private void setRoute(int type, int index) {
            // Integer.MIN_VALUE from SourcePath.index, kept through offset, is treated as no
            // index, so nothing is changed.
            if (type == Integer.MIN_VALUE || index == Integer.MIN_VALUE) return;
            // Both writes pass a null extra, on which dataChanged returns at once, so a route set
            // from the key does not rewrite the key.
            target.type().setValue(type, null);
            target.index().setValue(index, null);
        }

        @Override
        public final void dataChanged(Object newValue, Object extra) {
            // Index changes without an extra are skipped; a non-null extra is passed on to
            // source.setValue with the rebuilt key.
            if (extra == null) return;
            var route = (Integer) newValue;
            var mode = (int) target.type().getValue();
            switch (mode) {
                case 0:
                    source.setValue(
                            PathResolver.key("enKey", "Silence", "Source"),
                            extra);
                    break;
                case 1:
                    if (route >= 8) {
                        source.setValue(
                                PathResolver.key("enKey", "MonitorIO", route - 8, "Source"),
                                extra);
                    } else {
                        source.setValue(
                                PathResolver.key("enKey", "SurfaceIO", route, "Source"),
                                extra);
                    }
                    break;
                case 2:
                    source.setValue(
                            PathResolver.key("enKey", "Aes3", route / 2, "Source/" + (route % 2)),
                            extra);
                    break;
                case 30:
                    source.setValue(
                            PathResolver.key("enKey", "enVirtualSubMixes", route, "Source"),
                            extra);
                    break;
                case 31:
                    source.setValue(
                            PathResolver.key("enKey", "enVirtualMainOuts", route, "Source"),
                            extra);
                    break;
                case 32:
                    source.setValue(
                            PathResolver.key("enKey", "enVirtualMasters", route, "Source"),
                            extra);
                    break;
                case 33:
                    source.setValue(
                            PathResolver.key("enKey", "enVirtualMicInputs", route, "DirectOutput"),
                            extra);
                    break;
                case 34:
                    if (route == 0) {
                        source.setValue(
                                PathResolver.key("enKey", "enVirtualMonitors", "MonitorExtTalkDest"),
                                extra);
                    } else if (route == 1 || route == 2) {
                        source.setValue(
                                PathResolver.key("enKey", "enVirtualMonitors", "MonitorOutputA/" + (route - 1)),
                                extra);
                    } else {
                        source.setValue(
                                PathResolver.key("enKey", "enVirtualMonitors", "MonitorOutputB/" + (route - 1 - 2)),
                                extra);
                    }
                    break;
                case 35:
                    source.setValue(
                            PathResolver.key("enKey", "enVirtualMonitors", "ShoutOutSource/" + route),
                            extra);
                    break;
                case 36:
                    source.setValue(
                            PathResolver.key("enKey", "OutputSwitch", route, "Source"),
                            extra);
                    break;
                case 37:
                    source.setValue(
                            PathResolver.key("enKey", "InputSwitch", route, "Source"),
                            extra);
                    break;
                default:
                    // Modes 3 to 26 select an AES device.
                    if (mode >= 3
                            && mode < 27) {
                        var device = mode - 3;
                        source.setValue(
                                PathResolver.key("enKey", "AesDevice", device, "Source/" + route),
                                extra);
                    }
            }
        }
    }
}
