/*
 * A frame part holding child objects and a list of undo actions. release runs every binding in
 * insertion order, then empties the list, so a second release runs nothing.
 */
package blob.panel;

import blob.window.Frame;

import java.util.ArrayList;
import java.util.List;

// A part of a frame: its children, and bindings that release() undoes.
public class Panel {
    protected final Frame frame;
    protected final List<Runnable> bindings = new ArrayList<>();
    public final List<Object> children = new ArrayList<>();

    public Panel(Frame frame) {
        this.frame = frame;
    }

    public void addChild(Object child) {
        children.add(child);
    }

    public void layoutContent(float x, float y, float width, float height) {}

    public void release() {
        for (var b : bindings) b.run();
        bindings.clear();
    }
}
