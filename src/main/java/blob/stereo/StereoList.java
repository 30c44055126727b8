/*
 * A non-instantiable holder for two nested types. A view model holds a title, a button label, a
 * click listener and replaceable items together with their controller. An item pairs channel names
 * with boolean flag parameters.
 */
package blob.stereo;

import blob.controller.ConsoleController;
import blob.param.Parameter;
import blob.ui.ClickListener;
import blob.window.Frame;

import java.util.List;

public final class StereoList {
    private StereoList() {}

    // A titled list of stereo items with a button that runs the listener.
    public static class StereoListView {
        public final String title;
        public final String buttonLabel;
        public final ClickListener listener;
        /**
         * It starts as an empty immutable list, so items is never null before setItems is called.
         */
        public List<?> items = List.of();
        public ConsoleController<?> controller;

        /**
         * The frame is accepted but not kept.
         */
        public StereoListView(Frame frame, String title, String buttonLabel, ClickListener listener) {
            this.title = title;
            this.buttonLabel = buttonLabel;
            this.listener = listener;
        }

        /**
         * Items and controller are replaced together, so a view never holds items from one
         * controller with another controller.
         */
        public void setItems(List<?> items, ConsoleController<?> controller) {
            this.items = items;
            this.controller = controller;
        }
    }

    // The channel pairs and one paired flag for each.
    public static class StereoListItem {
        public final String[] channels;
        public final List<Parameter<Boolean>> flags;

        public StereoListItem(String[] channels, List<Parameter<Boolean>> flags) {
            this.channels = channels;
            this.flags = flags;
        }
    }
}
