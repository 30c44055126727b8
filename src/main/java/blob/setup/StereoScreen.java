/*
 * Shows a stereo pairing list for the console and saves the chosen pairs into the controller's
 * config. build creates StereoPanel and calls bind, which turns each config.stereoPairs entry into
 * a Boolean flag and posts a UI task that hands those flags, together with the device's stereo
 * channel list, to the list view. When the list view fires its callback, a confirmation dialog
 * opens; on Yes each flag is written back as 1 or 0, the config is saved, observers are notified
 * under "cfgSt" and the console may reconnect.
 */
package blob.setup;

import blob.app.AppContext;
import blob.common.ConsoleStatus;
import blob.config.MixerConfig;
import blob.controller.ConsoleController;
import blob.device.MixerDevice;
import blob.dialog.Dialog;
import blob.errors.DeviceException;
import blob.layout.SingleLayout;
import blob.panel.Panel;
import blob.param.Parameter;
import blob.screens.ConsoleScreen;
import blob.stereo.StereoList;
import blob.task.UiTask;
import blob.toast.Toast;
import blob.ui.ClickListener;
import blob.ui.Metrics;
import blob.value.ObservableValue;
import blob.window.Frame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class StereoScreen extends ConsoleScreen {
    static final class StereoPanel extends Panel {
        private final StereoList.StereoListView stereoSelector;

        /**
         * One flag per config.stereoPairs entry, in the same order; the save loop writes flag i
         * back to entry i.
         */
        private final List<Parameter<Boolean>> channelFlags = new ArrayList<>();

        private MixerConfig config;

        private ConsoleController<?> controller;

        public StereoPanel(Frame context) {
            super(context);

            stereoSelector = new StereoList.StereoListView(context,
                "Stereo Config",
                "Stereo", v -> {
                // Runs only on Yes; config is the controller's own object, so it is changed in
                // place before saving.
                ClickListener onConfirm = which -> {
                    for (int i = 0; i < channelFlags.size(); i++) {
                        config.stereoPairs[i] = (byte) (channelFlags.get(i).get() ? 1 : 0);
                    }

                    try {
                        controller.saveConfig(config);
                    } catch (IOException | DeviceException e) {
                        Toast.show(frame, e.getMessage(), 0);
                        return;
                    }

                    controller.messenger().notifyObservers("cfgSt", config);

                    if (controller.reconnectOnChange()) {
                        (new ConsoleStatus(frame)).connection.reconnector.connect("");
                    }
                };

                Dialog dialog = new Dialog(frame, "Apply config? This will result in a reconnect");
                dialog.setTitle("Apply Stereo Config?");
                dialog.setNegativeButton("No", null);
                dialog.setPositiveButton("Yes", onConfirm);
                dialog.show();
            });

            final ConsoleStatus status = new ConsoleStatus(context);
            bindings.add(status.settings.changes.observe());

            addChild(stereoSelector);
        }

        /**
         * Must run once before the user can save: it sets config and controller, which the dialog
         * handler reads, and calling it again would add duplicate flags.
         */
        public void bind(final ConsoleController<?> controller) {
            this.controller = controller;

            config = controller.getConfig();
            for (int i = 0; i < config.stereoPairs.length; i++) {
                channelFlags.add(ObservableValue.of(config.stereoPairs[i] != 0));
            }

            final ArrayList items = new ArrayList<>();

            items.add(
                new StereoList.StereoListItem(
                    ((MixerDevice) controller.device).stereoChannels,
                    channelFlags
                )
            );

            (new UiTask(() -> stereoSelector.setItems(items, controller))).post();
        }

        @Override
        public void layoutContent(float x, float y, float width, float height) {
            final SingleLayout layout = new SingleLayout(Metrics.spacing);
            layout.content = stereoSelector;

            // The list view is the only content, inset by the standard spacing.
            layout.build().place(x, y, width, height);
        }
    }

    private StereoPanel panel;

    public StereoScreen(AppContext context) {
        // Passes screen id 1000, the id that ScreenFactory maps to this class.
        super(context, 1000);

    }

    @Override
    public void build() {
        frame.setTitle("Console Setup");
        frame.setSubtitle("Stereo Config");

        panel = new StereoPanel(frame);
        panel.bind(controller);

        frame.setContent(panel);
    }

    @Override
    public void dispose() {
        // build may not have run, so panel can still be null here.
        if (panel != null) {
            panel.release();
        }
    }
}
