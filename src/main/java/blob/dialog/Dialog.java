package blob.dialog;

import blob.ui.ClickListener;
import blob.window.Frame;

// A message with up to two buttons; show() puts it on the frame, click(which) presses a button.
public class Dialog {
    public static final int POSITIVE = -1;
    public static final int NEGATIVE = -2;

    private final Frame frame;
    public final String message;
    public String title;
    public String positiveText, negativeText;
    private ClickListener positive, negative;

    public Dialog(Frame frame, String message) {
        this.frame = frame;
        this.message = message;
    }

    /**
     * Same as the constructor followed by setTitle; the title may be null.
     */
    public static Dialog create(Frame frame, String title, String message) {
        var dialog = new Dialog(frame, message);
        dialog.setTitle(title);
        return dialog;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNegativeButton(String text, ClickListener listener) {
        negativeText = text;
        negative = listener;
    }

    public void setPositiveButton(String text, ClickListener listener) {
        positiveText = text;
        positive = listener;
    }

    public void show() {
        frame.dialogs.add(this);
    }

    // Presses a button: the dialog closes, then the button's listener, if any, runs.
    public void click(int which) {
        // The dialog leaves the frame first, so a listener that shows it again adds it back.
        frame.dialogs.remove(this);
        // Any value other than POSITIVE, including NEGATIVE, selects the negative listener.
        var l = which == POSITIVE ? positive : negative;
        if (l != null) l.onClick(which);
    }
}
