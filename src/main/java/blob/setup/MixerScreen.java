package blob.setup;

import blob.app.AppContext;
import blob.binding.Arithmetic;
import blob.binding.Format;
import blob.common.ConsoleStatus;
import blob.common.LayoutPanel;
import blob.config.MixerConfig;
import blob.controller.ConsoleController;
import blob.device.MixerDevice;
import blob.dialog.Dialog;
import blob.errors.DeviceException;
import blob.func.Callbacks;
import blob.header.HeaderBar;
import blob.label.Label;
import blob.layout.ColumnLayout;
import blob.layout.HeaderLayout;
import blob.layout.LinearLayout;
import blob.layout.RootLayout;
import blob.layout.RowLayout;
import blob.layout.ScrollLayout;
import blob.node.LayoutNode;
import blob.option.Option;
import blob.option.OptionList;
import blob.panel.Panel;
import blob.param.Parameter;
import blob.param.ParameterListener;
import blob.picker.OptionPicker;
import blob.screens.ConsoleScreen;
import blob.spacer.Spacer;
import blob.style.TextStyles;
import blob.toast.Toast;
import blob.ui.ClickListener;
import blob.ui.Metrics;
import blob.value.ObservableValue;
import blob.widget.Button;
import blob.widget.CheckBox;
import blob.window.Frame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Setup screen for bus routing: each route picks how many mono and stereo buses it uses, and the
 * panel shows how many mix and FX buses remain.
 */
public final class MixerScreen extends ConsoleScreen {
    private ApplyPanel applyPanel;

    public MixerScreen(AppContext context) {
        super(context, 1001);

    }

    /**
     * One routing category. applyAction fills the selectors from config and the device, loadAction
     * writes them back, and refreshAction adds this route's usage into the shared counters.
     */
    static final class Route {
        public final String name;
        public final Selector left;
        public final Selector right;
        /**
         * Starting value for offsetOptions; only PAFL sets it, to 1.
         */
        public int offset = 0;
        public int channelCount;
        final Callbacks.Action3<MixerConfig, MixerDevice, Route> applyAction;
        final Callbacks.Action2<MixerConfig, Route> loadAction;
        private final Callbacks.Action1<Route> refreshAction;

        Route(String name, Selector left, Selector right, Callbacks.Action3<MixerConfig, MixerDevice, Route> applyAction, Callbacks.Action2<MixerConfig, Route> loadAction, Callbacks.Action1<Route> refreshAction) {
            this.name = name;
            this.left = left;
            this.right = right;
            this.applyAction = applyAction;
            this.loadAction = loadAction;
            this.refreshAction = refreshAction;
        }

        public void refresh() {
            refreshAction.exec(this);
        }

        /**
         * Even counts from 0 up to channelCount, e.g. channelCount 8 gives 0, 2, 4, 6, 8. An odd
         * count rounds down, so 7 also ends at 6.
         */
        public Option[] pairOptions() {
            Option[] options = new Option[channelCount / 2 + 1];
            for (int i = 0; i < options.length; i++) {
                options[i] = new Option("" + (i << 1), i << 1, i << 1);
            }
            return options;
        }

        /**
         * channelCount / 2 + 1 consecutive values from offset, e.g. channelCount 8 with offset 1
         * gives 1 through 5.
         */
        public Option[] offsetOptions() {
            Option[] options = new Option[channelCount / 2 + 1];
            for (int i = 0; i < options.length; i++) {
                options[i] = new Option("" + (i + offset), i + offset, i + offset);
            }
            return options;
        }

        // Adds this route's channel usage; each stereo selection takes two channels
        public void addRoute(Parameter<Integer> param) {
            if (left != null) {
                param.set(param.get() + left.value.get(), this);
            }
            // The stereo value is doubled, so 3 stereo selections add 6; the mono value is added
            // as is. Routes with no left selector add only the stereo part.
            param.set(param.get() + (right.value.get() << 1), this);
        }
    }

    /**
     * value stays null until setOptions runs, so any access to value before applyAction would
     * fail.
     */
    static final class Selector {
        public Parameter<Integer> value;

        private Selector() {}

        public void setOptions(int value, Option[] options) {
            this.value = ObservableValue.withOptions(value, new OptionList("", options));
        }
    }

    static final class RouteRow extends LayoutPanel {

        private final Label levelControl;
        final OptionPicker monoToggle = new OptionPicker(frame, "Mono");
        final OptionPicker stereoToggle = new OptionPicker(frame, "Stereo");
        final Route route;

        public RouteRow(Frame screen, Route route) {
            super(screen);
            this.route = route;
            levelControl = new Label(screen, route.name);
            addChild(levelControl);
            addChild(monoToggle);
            addChild(stereoToggle);
            // With no mono selector the picker is disabled, and build never binds it.
            if (route.left == null) {
                monoToggle.setEnabled(false);
            }
        }

        @Override
        public LayoutNode createLayout() {
            LinearLayout layout = new RowLayout(0, Metrics.spacing);
            layout.add(levelControl);
            layout.add(monoToggle);
            layout.add(stereoToggle);
            return layout.build();
        }
    }

    static final class MixerPanel extends LayoutPanel implements ParameterListener {

        final Label levelControl = new Label(frame, "", 1);
        private final Label monoLabel = new Label(frame, "Mono");
        private final Label stereoLabel = new Label(frame, "Stereo");
        private final Label mainLabel = new Label(frame, "Main");
        final OptionPicker mainToggle = new OptionPicker(frame, "Main");
        final CheckBox combinedLr = new CheckBox(frame, "Combined LR");

        final List<RouteRow> rowList = new ArrayList<>();
        final List<Route> routes = new ArrayList<>();

        final Parameter<Integer> groupIndex = ObservableValue.of(0);
        final Parameter<Integer> fxIndex = ObservableValue.of(0);

        Parameter<Integer> mixIndex;
        ObservableValue<Boolean> combinedEnabled;

        Parameter<Integer> mixCount;
        Parameter<Integer> fxCount;

        MixerDevice.Output[] channelSettings;

        /**
         * Route order sets both row order and the order in which loadAction writes to config.
         */
        public MixerPanel(Frame context) {
            super(context);

            levelControl.setStyle(TextStyles.info);

            routes.add(new Route("Group", new Selector(), new Selector(),
                (config, device, route) -> {
                    route.channelCount = device.mixBusCount();
                    route.left.setOptions(config.groupMono, route.pairOptions());
                    route.right.setOptions(config.groupStereo, route.offsetOptions());
                },
                (config, route) -> {
                    config.groupMono = route.left.value.get();
                    config.groupStereo = route.right.value.get();
                },
                (route) -> {
                    route.addRoute(groupIndex);
                }));

            routes.add(new Route("FX", new Selector(), new Selector(),
                (config, device, route) -> {
                    route.channelCount = device.fxBusCount();
                    route.left.setOptions(config.fxMono, route.pairOptions());
                    route.right.setOptions(config.fxStereo, route.offsetOptions());
                },
                (config, route) -> {
                    config.fxMono = route.left.value.get();
                    config.fxStereo = route.right.value.get();
                },
                (route) -> {
                    // FX counts against both the mix total and the FX total; every other route
                    // counts only against groupIndex.
                    route.addRoute(groupIndex);
                    route.addRoute(fxIndex);
                }));

            routes.add(new Route("Mix", new Selector(), new Selector(),
                (config, device, route) -> {
                    route.channelCount = device.mixBusCount();
                    route.left.setOptions(config.mixMono, route.pairOptions());
                    route.right.setOptions(config.mixStereo, route.offsetOptions());
                },
                (config, route) -> {
                    config.mixMono = route.left.value.get();
                    config.mixStereo = route.right.value.get();
                },
                (route) -> {
                    route.addRoute(groupIndex);
                }));

            routes.add(new Route("Matrix", new Selector(), new Selector(),
                (config, device, route) -> {
                    route.channelCount = device.mixBusCount();
                    route.left.setOptions(config.matrixMono, route.pairOptions());
                    route.right.setOptions(config.matrixStereo, route.offsetOptions());
                },
                (config, route) -> {
                    config.matrixMono = route.left.value.get();
                    config.matrixStereo = route.right.value.get();
                },
                (route) -> {
                    route.addRoute(groupIndex);
                }));

            routes.add(new Route("PAFL", null, new Selector(),
                (config, device, route) -> {
                    // offset must be set before offsetOptions is called, or the PAFL choices would
                    // start at 0.
                    route.offset = 1;
                    route.channelCount = device.paflBusCount();
                    route.right.setOptions(config.paflStereo, route.offsetOptions());
                },
                (config, route) -> {
                    config.paflStereo = route.right.value.get();
                },
                (route) -> {
                    route.addRoute(groupIndex);
                }));

            addChild(monoLabel);
            addChild(stereoLabel);
            addChild(mainLabel);
            addChild(mainToggle);
            addChild(combinedLr);
            addChild(levelControl);

            for (Route route : routes) {
                rowList.add(new RouteRow(context, route));
            }

            for (RouteRow row : rowList) {
                addChild(row);
            }
        }

        /**
         * Rebuilds the counters from nothing: groupIndex starts with the channels of the output
         * whose id matches mixIndex, or 0 if none matches, and then each route adds its usage.
         * Needs channelSettings and mixIndex from build first.
         */
        public void refresh() {
            groupIndex.set(0, this);
            for (MixerDevice.Output ch : channelSettings) {
                if (ch.id == mixIndex.get()) {
                    groupIndex.set(ch.channels, this);
                    break;
                }
            }
            // fxIndex is reset on every refresh, so the FX sums never build up across calls.
            fxIndex.set(0, null);

            for (Route route : routes) {
                route.refresh();
            }
        }

        @Override
        public LayoutNode createLayout() {
            ColumnLayout panel = new ColumnLayout(0, Metrics.spacing);
            {
                RowLayout labels = new RowLayout(0, Metrics.spacing);
                labels.add(new Spacer(frame, Metrics.cellSize));
                labels.add(monoLabel);
                labels.add(stereoLabel);
                panel.add(labels.build());
            }

            for (RouteRow row : rowList) {
                panel.add(row);
            }
            {
                RowLayout labels = new RowLayout(0, Metrics.spacing);
                labels.add(mainLabel);
                mainToggle.setWidth(Metrics.cellSize * 2);
                labels.add(mainToggle);
                panel.add(labels.build());
            }
            LinearLayout layout = new RowLayout(0, Metrics.spacing * 4);
            layout.alignment = 2;
            layout.add(panel.build());
            {
                ColumnLayout group = new ColumnLayout(0, Metrics.spacing);
                levelControl.setSize(Metrics.wideCellSize * 3, Metrics.cellSize * 3);
                group.add(levelControl);
                group.add(combinedLr);
                layout.add(group.build());
            }

            return layout.build();
        }

        @Override
        public void dataChanged(Object sender, Object value) {
            Integer val = (Integer) sender;
            refresh();
        }
    }

    static final class ApplyPanel extends Panel implements ClickListener {

        private final HeaderBar header = new HeaderBar(frame);

        final MixerPanel mixPanel;

        private final Button applyButton = new Button(frame, "Apply", 0);

        MixerConfig config;

        ConsoleController<?> screen;

        public ApplyPanel(Frame context) {
            super(context);
            mixPanel = new MixerPanel(context);

            addChild(header);
            addChild(mixPanel);
            addChild(applyButton);

            final ConsoleStatus loader = new ConsoleStatus(context);
            bindings.add(loader.settings.changes.observe());
            applyButton.listener = this;
        }

        @Override
        public void onClick(int id) {
            // A negative remaining count means more buses are chosen than the device has, e.g.
            // mixBusCount 16 with groupIndex 18 gives -2, so nothing is saved.
            if (!(mixPanel.mixCount.get() >= 0 && mixPanel.fxCount.get() >= 0)) {
                Dialog.create(frame, "Error", "Invalid mix config").show();
                return;
            }

            Dialog dialog = new Dialog(frame, "Apply config? This will result in a reconnect");
            dialog.setTitle("Apply Mixer Config?");
            dialog.setNegativeButton("No", null);
            dialog.setPositiveButton("Yes", which -> {
                // Values are copied into config only when "Yes" is pressed, so "No" leaves config
                // unchanged.
                config.mainOutput = mixPanel.mixIndex.get();
                config.combinedLr = mixPanel.combinedEnabled.get();
                for (Route route : mixPanel.routes) {
                    route.loadAction.exec(config, route);
                }

                // On a save failure the error is shown as a toast, and neither the notify nor the
                // reconnect runs.
                try {
                    screen.saveConfig(config);
                } catch (IOException | DeviceException e) {
                    Toast.show(frame, e.getMessage(), 0);
                    return;
                }

                screen.messenger().notifyObservers("cfgBox", config);

                if (screen.reconnectOnChange()) {
                    (new ConsoleStatus(frame)).connection.reconnector.connect("");
                }
            });
            dialog.show();
        }

        @Override
        public void layoutContent(float x, float y, float width, float height) {
            ColumnLayout content = new ColumnLayout(0, Metrics.spacing * 4);
            content.add(mixPanel);
            content.add(applyButton);

            RootLayout cell = new RootLayout(
                new HeaderLayout(
                    new ScrollLayout(content.build()).build(),
                    header
                ).build()
            );

            cell.build().place(x, y, width, height);
        }
    }

    /**
     * Order matters: routes get their options before listeners are attached, and the count
     * bindings need groupIndex and fxIndex before the first refresh fills them.
     */
    @Override
    public void build() {
        frame.setTitle("Console Setup");
        frame.setSubtitle("Mixer Config");

        applyPanel = new ApplyPanel(frame);
        final ApplyPanel p = applyPanel;
        p.screen = ((ConsoleController<?>) controller);
        // config is the controller's own object, and Apply changes it in place on "Yes".
        p.config = p.screen.getConfig();

        MixerPanel panel = p.mixPanel;
        MixerConfig config = p.config;

        MixerDevice dev = (MixerDevice) p.screen.device;

        panel.channelSettings = dev.outputs();
        // mixIndex offers the device outputs as its choices; changing it triggers refresh through
        // the panel listener.
        panel.mixIndex = ObservableValue.withOptions(config.mainOutput, new OptionList("", panel.channelSettings));
        panel.mixIndex.addListener(panel);
        panel.mainToggle.bind(panel.mixIndex);
        panel.combinedEnabled = ObservableValue.of(config.combinedLr);
        panel.combinedLr.bind(panel.combinedEnabled);

        for (Route route : panel.routes) {
            route.applyAction.exec(config, dev, route);

            if (route.left != null) route.left.value.addListener(panel);
            route.right.value.addListener(panel);
        }

        // Remaining mixes are mixBusCount minus groupIndex, e.g. 16 - 10 = 6.
        panel.mixCount = new Arithmetic.Difference(dev.mixBusCount(), panel.groupIndex);
        panel.fxCount = new Arithmetic.Difference(dev.fxBusCount(), panel.fxIndex);

        panel.levelControl.bindText(new Format("Remaining:\n%d Mixes\n%d FX", panel.mixCount, panel.fxCount));

        for (RouteRow row : panel.rowList) {
            if (row.route.left != null) {
                row.monoToggle.bind(row.route.left.value);
            }
            row.stereoToggle.bind(row.route.right.value);
        }

        panel.refresh();

        frame.setContent(applyPanel);
    }

    @Override
    public void dispose() {
        if (applyPanel != null) {
            applyPanel.release();
        }
    }
}
