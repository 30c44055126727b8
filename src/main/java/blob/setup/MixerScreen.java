/*
 * Builds a mixer setup screen where the user divides the device's buses among five routing
 * categories as mono and stereo counts, picks a main output and a combined LR flag, and applies
 * the result to the console config. build loads each Route's selectors from the controller's
 * config and device, binds them to the row pickers, and registers MixerPanel as a listener so that
 * any change reruns refresh, which recounts the used mix and FX buses. The remaining counts are
 * the device totals minus those counters, and a label shows them. ApplyPanel's button checks that
 * neither remaining count is negative, then on confirmation writes every value back into the
 * shared config, saves it through the controller, notifies observers and may reconnect.
 */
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

public final class MixerScreen extends ConsoleScreen {
    /**
     * Kept so dispose can release it; it is null until build runs.
     */
    private ApplyPanel applyPanel;

    public MixerScreen(AppContext context) {
        // Passes screen id 1001, the id that ScreenFactory maps to this class.
        super(context, 1001);

    }

    /**
     * One routing category. loadFromConfig fills the selectors from config and the device,
     * saveToConfig writes them back, and refreshAction adds this route's usage into the shared
     * counters.
     */
    static final class Route {
        public final String name;
        public final Selector mono;
        public final Selector stereo;
        /**
         * First value offered by offsetOptions; the PAFL route sets it to 1, and every other route
         * keeps 0.
         */
        public int offset = 0;
        /**
         * Set by loadFromConfig from one of the device's bus counts; both option arrays are sized
         * from it, so it must be set before pairOptions or offsetOptions is called.
         */
        public int channelCount;
        final Callbacks.Action3<MixerConfig, MixerDevice, Route> loadFromConfig;
        final Callbacks.Action2<MixerConfig, Route> saveToConfig;
        private final Callbacks.Action1<Route> refreshAction;

        Route(String name, Selector mono, Selector stereo, Callbacks.Action3<MixerConfig, MixerDevice, Route> loadFromConfig, Callbacks.Action2<MixerConfig, Route> saveToConfig, Callbacks.Action1<Route> refreshAction) {
            this.name = name;
            this.mono = mono;
            this.stereo = stereo;
            this.loadFromConfig = loadFromConfig;
            this.saveToConfig = saveToConfig;
            this.refreshAction = refreshAction;
        }

        public void refresh() {
            refreshAction.exec(this);
        }

        /**
         * Offers the even values 0, 2, 4 and so on up to channelCount rounded down to even, e.g.
         * channelCount 16 gives 9 options from 0 to 16; the same number fills all three Option
         * arguments.
         */
        public Option[] pairOptions() {
            Option[] options = new Option[channelCount / 2 + 1];
            for (int i = 0; i < options.length; i++) {
                options[i] = new Option("" + (i << 1), i << 1, i << 1);
            }
            return options;
        }

        /**
         * Offers channelCount / 2 + 1 consecutive values starting at offset, e.g. channelCount 16
         * with offset 0 gives 0 to 8, and channelCount 4 with offset 1 gives 1 to 3; these are
         * pair counts, which addUsageTo doubles.
         */
        public Option[] offsetOptions() {
            Option[] options = new Option[channelCount / 2 + 1];
            for (int i = 0; i < options.length; i++) {
                options[i] = new Option("" + (i + offset), i + offset, i + offset);
            }
            return options;
        }

        // Adds this route's channel usage; each stereo selection takes two channels
        public void addUsageTo(Parameter<Integer> counter) {
            if (mono != null) {
                counter.set(counter.get() + mono.value.get(), this);
            }
            // The stereo value is doubled, so 3 stereo selections add 6; the mono value is added
            // as is. Routes with no mono selector add only the stereo part.
            counter.set(counter.get() + (stereo.value.get() << 1), this);
        }
    }

    /**
     * value stays null until setOptions runs, so any access to value before loadFromConfig would
     * fail.
     */
    static final class Selector {
        public Parameter<Integer> value;

        private Selector() {}

        public void setOptions(int value, Option[] options) {
            // Replaces the Parameter on every call, so listeners and picker bindings have to be
            // attached afterwards; build attaches them right after loadFromConfig.
            this.value = ObservableValue.withOptions(value, new OptionList("", options));
        }
    }

    /**
     * One table row holding the route name, a mono picker and a stereo picker; MixerScreen.build
     * binds the pickers to the route's selector values.
     */
    static final class RouteRow extends LayoutPanel {

        private final Label nameLabel;
        final OptionPicker monoToggle = new OptionPicker(frame, "Mono");
        final OptionPicker stereoToggle = new OptionPicker(frame, "Stereo");
        final Route route;

        public RouteRow(Frame context, Route route) {
            super(context);
            this.route = route;
            nameLabel = new Label(context, route.name);
            addChild(nameLabel);
            addChild(monoToggle);
            addChild(stereoToggle);
            // PAFL is built without a mono selector, so its mono picker is disabled here and build
            // never binds it.
            if (route.mono == null) {
                monoToggle.setEnabled(false);
            }
        }

        @Override
        public LayoutNode createLayout() {
            LinearLayout layout = new RowLayout(0, Metrics.spacing);
            layout.add(nameLabel);
            layout.add(monoToggle);
            layout.add(stereoToggle);
            return layout.build();
        }
    }

    /**
     * Holds the five routes and the shared used-bus counters; it listens on mainOutput and on
     * every selector value, so any change recomputes the counters.
     */
    static final class MixerPanel extends LayoutPanel implements ParameterListener {

        final Label remainingLabel = new Label(frame, "", 1);
        private final Label monoLabel = new Label(frame, "Mono");
        private final Label stereoLabel = new Label(frame, "Stereo");
        private final Label mainLabel = new Label(frame, "Main");
        final OptionPicker mainToggle = new OptionPicker(frame, "Main");
        final CheckBox combinedLr = new CheckBox(frame, "Combined LR");

        final List<RouteRow> rowList = new ArrayList<>();
        final List<Route> routes = new ArrayList<>();

        /**
         * Running sums that only refresh fills; the Difference bindings made in build read them to
         * get the remaining counts.
         */
        final Parameter<Integer> usedMixes = ObservableValue.of(0);
        final Parameter<Integer> usedFx = ObservableValue.of(0);

        Parameter<Integer> mainOutput;
        ObservableValue<Boolean> combinedEnabled;

        Parameter<Integer> remainingMixes;
        Parameter<Integer> remainingFx;

        MixerDevice.Output[] outputs;

        /**
         * Route order sets both row order and the order in which saveToConfig writes to config.
         */
        public MixerPanel(Frame context) {
            super(context);

            remainingLabel.setStyle(TextStyles.info);

            routes.add(new Route("Group", new Selector(), new Selector(),
                (config, device, route) -> {
                    route.channelCount = device.mixBusCount();
                    route.mono.setOptions(config.groupMono, route.pairOptions());
                    route.stereo.setOptions(config.groupStereo, route.offsetOptions());
                },
                (config, route) -> {
                    config.groupMono = route.mono.value.get();
                    config.groupStereo = route.stereo.value.get();
                },
                (route) -> {
                    route.addUsageTo(usedMixes);
                }));

            routes.add(new Route("FX", new Selector(), new Selector(),
                (config, device, route) -> {
                    route.channelCount = device.fxBusCount();
                    route.mono.setOptions(config.fxMono, route.pairOptions());
                    route.stereo.setOptions(config.fxStereo, route.offsetOptions());
                },
                (config, route) -> {
                    config.fxMono = route.mono.value.get();
                    config.fxStereo = route.stereo.value.get();
                },
                (route) -> {
                    // FX counts against both the mix total and the FX total; every other route
                    // counts only against usedMixes.
                    route.addUsageTo(usedMixes);
                    route.addUsageTo(usedFx);
                }));

            routes.add(new Route("Mix", new Selector(), new Selector(),
                (config, device, route) -> {
                    route.channelCount = device.mixBusCount();
                    route.mono.setOptions(config.mixMono, route.pairOptions());
                    route.stereo.setOptions(config.mixStereo, route.offsetOptions());
                },
                (config, route) -> {
                    config.mixMono = route.mono.value.get();
                    config.mixStereo = route.stereo.value.get();
                },
                (route) -> {
                    route.addUsageTo(usedMixes);
                }));

            routes.add(new Route("Matrix", new Selector(), new Selector(),
                (config, device, route) -> {
                    route.channelCount = device.mixBusCount();
                    route.mono.setOptions(config.matrixMono, route.pairOptions());
                    route.stereo.setOptions(config.matrixStereo, route.offsetOptions());
                },
                (config, route) -> {
                    config.matrixMono = route.mono.value.get();
                    config.matrixStereo = route.stereo.value.get();
                },
                (route) -> {
                    route.addUsageTo(usedMixes);
                }));

            // PAFL has no mono selector and uses offset 1, so its stereo choices start at 1
            // instead of 0; its usage still counts against usedMixes.
            routes.add(new Route("PAFL", null, new Selector(),
                (config, device, route) -> {
                    route.offset = 1;
                    route.channelCount = device.paflBusCount();
                    route.stereo.setOptions(config.paflStereo, route.offsetOptions());
                },
                (config, route) -> {
                    config.paflStereo = route.stereo.value.get();
                },
                (route) -> {
                    route.addUsageTo(usedMixes);
                }));

            addChild(monoLabel);
            addChild(stereoLabel);
            addChild(mainLabel);
            addChild(mainToggle);
            addChild(combinedLr);
            addChild(remainingLabel);

            for (Route route : routes) {
                rowList.add(new RouteRow(context, route));
            }

            for (RouteRow row : rowList) {
                addChild(row);
            }
        }

        /**
         * Rebuilds the counters from nothing: usedMixes starts with the channels of the output
         * whose id matches mainOutput, or 0 if none matches, and then each route adds its usage.
         * Needs outputs and mainOutput from build first.
         */
        public void refresh() {
            usedMixes.set(0, this);
            for (MixerDevice.Output ch : outputs) {
                if (ch.id == mainOutput.get()) {
                    usedMixes.set(ch.channels, this);
                    break;
                }
            }
            // usedFx is reset on every refresh, so the FX sums never build up across calls.
            usedFx.set(0, null);

            for (Route route : routes) {
                route.refresh();
            }
        }

        @Override
        public LayoutNode createLayout() {
            // Left column: a header row, one row per route, then the main output row; the header
            // starts with a cell-wide spacer so that Mono and Stereo line up over the pickers
            // beside the route names.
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
                // Sized to fit the three text lines of the Remaining format that build binds to
                // this label.
                remainingLabel.setSize(Metrics.wideCellSize * 3, Metrics.cellSize * 3);
                group.add(remainingLabel);
                group.add(combinedLr);
                layout.add(group.build());
            }

            return layout.build();
        }

        @Override
        public void dataChanged(Object value, Object origin) {
            refresh();
        }
    }

    /**
     * Screen content: a header above a scrolling column that holds the mixer panel and the Apply
     * button; build sets config and controller before any click can use them.
     */
    static final class ApplyPanel extends Panel implements ClickListener {

        private final HeaderBar header = new HeaderBar(frame);

        final MixerPanel mixPanel;

        private final Button applyButton = new Button(frame, "Apply", 0);

        MixerConfig config;

        ConsoleController<?> controller;

        public ApplyPanel(Frame context) {
            super(context);
            mixPanel = new MixerPanel(context);

            addChild(header);
            addChild(mixPanel);
            addChild(applyButton);

            final ConsoleStatus status = new ConsoleStatus(context);
            bindings.add(status.settings.changes.observe());
            // The panel handles its own Apply click through onClick.
            applyButton.listener = this;
        }

        @Override
        public void onClick(int id) {
            // A negative remaining count means more buses are chosen than the device has, e.g.
            // mixBusCount 16 with usedMixes 18 gives -2, so nothing is saved.
            if (!(mixPanel.remainingMixes.get() >= 0 && mixPanel.remainingFx.get() >= 0)) {
                Dialog.create(frame, "Error", "Invalid mix config").show();
                return;
            }

            Dialog dialog = new Dialog(frame, "Apply config? This will result in a reconnect");
            dialog.setTitle("Apply Mixer Config?");
            dialog.setNegativeButton("No", null);
            dialog.setPositiveButton("Yes", which -> {
                // Values are copied into config only when "Yes" is pressed, so "No" leaves config
                // unchanged.
                config.mainOutput = mixPanel.mainOutput.get();
                config.combinedLr = mixPanel.combinedEnabled.get();
                for (Route route : mixPanel.routes) {
                    route.saveToConfig.exec(config, route);
                }

                // If saving fails, the message is shown and the notify and reconnect steps are
                // skipped, while config already holds the new values in memory.
                try {
                    controller.saveConfig(config);
                } catch (IOException | DeviceException e) {
                    Toast.show(frame, e.getMessage(), 0);
                    return;
                }

                // Observers receive the saved config under the "cfgBox" key.
                controller.messenger().notifyObservers("cfgBox", config);

                // Reconnects only when the controller asks for it, which is what the dialog text
                // warns the user about.
                if (controller.reconnectOnChange()) {
                    (new ConsoleStatus(frame)).connection.reconnector.connect("");
                }
            });
            dialog.show();
        }

        @Override
        public void layoutContent(float x, float y, float width, float height) {
            // The layout tree is rebuilt on every call: the content column scrolls beneath the
            // fixed header, and the whole tree is placed into the given rectangle.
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
     * bindings need usedMixes and usedFx before the first refresh fills them.
     */
    @Override
    public void build() {
        frame.setTitle("Console Setup");
        frame.setSubtitle("Mixer Config");

        applyPanel = new ApplyPanel(frame);
        applyPanel.controller = controller;
        // config is the controller's own object, and Apply changes it in place on "Yes".
        applyPanel.config = applyPanel.controller.getConfig();

        MixerPanel panel = applyPanel.mixPanel;
        MixerConfig config = applyPanel.config;

        // The controller's device has to be a MixerDevice here, or the cast throws
        // ClassCastException.
        MixerDevice dev = (MixerDevice) applyPanel.controller.device;

        panel.outputs = dev.outputs();
        // mainOutput offers the device outputs as its choices; changing it triggers refresh through
        // the panel listener.
        panel.mainOutput = ObservableValue.withOptions(config.mainOutput, new OptionList("", panel.outputs));
        panel.mainOutput.addListener(panel);
        panel.mainToggle.bind(panel.mainOutput);
        panel.combinedEnabled = ObservableValue.of(config.combinedLr);
        panel.combinedLr.bind(panel.combinedEnabled);

        for (Route route : panel.routes) {
            // A listener added before this call would sit on a Parameter that setOptions then
            // discards, and refresh would stop reacting to that picker.
            route.loadFromConfig.exec(config, dev, route);

            if (route.mono != null) route.mono.value.addListener(panel);
            route.stereo.value.addListener(panel);
        }

        // Remaining mixes are mixBusCount minus usedMixes, e.g. 16 - 10 = 6.
        panel.remainingMixes = new Arithmetic.Difference(dev.mixBusCount(), panel.usedMixes);
        // Remaining FX works the same way, e.g. fxBusCount 4 with FX mono 2 and stereo 1 gives 4 -
        // (2 + 2) = 0.
        panel.remainingFx = new Arithmetic.Difference(dev.fxBusCount(), panel.usedFx);

        // The label follows both differences: remainingMixes fills the first %d and remainingFx
        // the second.
        panel.remainingLabel.bindText(new Format("Remaining:\n%d Mixes\n%d FX", panel.remainingMixes, panel.remainingFx));

        // Pickers are bound to the Parameters that loadFromConfig has just created, so a picker
        // and its route share one value.
        for (RouteRow row : panel.rowList) {
            if (row.route.mono != null) {
                row.monoToggle.bind(row.route.mono.value);
            }
            row.stereoToggle.bind(row.route.stereo.value);
        }

        // First count, so the label shows real numbers before the user changes anything.
        panel.refresh();

        frame.setContent(applyPanel);
    }

    @Override
    public void dispose() {
        // build may not have run, so applyPanel can still be null here.
        if (applyPanel != null) {
            applyPanel.release();
        }
    }
}
