package blob.common;

import blob.node.LayoutNode;
import blob.panel.Panel;
import blob.window.Frame;

// A panel that lays out its children by the layout it creates.
public abstract class LayoutPanel extends Panel {
    public LayoutPanel(Frame frame) {
        super(frame);
    }

    public abstract LayoutNode createLayout();

    @Override
    public void layoutContent(float x, float y, float width, float height) {
        // A fresh layout is created and placed on every pass; nothing is cached between calls.
        createLayout().place(x, y, width, height);
    }
}
