package blob.window;

import blob.dialog.Dialog;
import blob.panel.Panel;

import java.util.ArrayList;
import java.util.List;

// A window: its titles, its content, and the dialogs and toasts shown on it.
public class Frame {
    public String title;
    public String subtitle;
    public Panel content;
    /**
     * Final lists: add or remove entries rather than replace them.
     */
    public final List<Dialog> dialogs = new ArrayList<>();
    public final List<String> toasts = new ArrayList<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Setters only assign; nothing is notified of the change.
     */
    public void setContent(Panel content) {
        this.content = content;
    }
}
