package blob.header;

import blob.window.Frame;

// The bar at the top of a frame.
public class HeaderBar {
    /**
     * The frame this bar belongs to, fixed for the bar's whole life.
     */
    public final Frame frame;

    public HeaderBar(Frame frame) {
        this.frame = frame;
    }
}
