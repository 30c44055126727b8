package blob.widget;

import blob.ui.ClickListener;
import blob.window.Frame;

// A titled button; its listener runs on a click.
public class Button {
    public final String title;
    public final int style;
    public ClickListener listener;

    /**
     * The frame is not kept; listener stays null until assigned.
     */
    public Button(Frame frame, String title, int style) {
        this.title = title;
        this.style = style;
    }
}
