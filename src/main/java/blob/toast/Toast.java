package blob.toast;

import blob.window.Frame;

public final class Toast {
    private Toast() {}

    // Shows the text on the frame for the duration.
    public static void show(Frame frame, String text, int duration) {
        // Only adds the text to frame's toasts; nothing here removes it.
        frame.toasts.add(text);
    }
}
