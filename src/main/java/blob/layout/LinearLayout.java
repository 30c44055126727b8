/*
 * Collects items in the order they are added and builds one layout node from them; padding,
 * spacing and alignment are only stored here.
 */
package blob.layout;

import blob.node.LayoutNode;

import java.util.ArrayList;
import java.util.List;

// Children in a line with a spacing between them.
public class LinearLayout {
    public final float padding;
    public final float spacing;
    public int alignment;
    private final List<Object> items = new ArrayList<>();

    public LinearLayout(float padding, float spacing) {
        this.padding = padding;
        this.spacing = spacing;
    }

    public void add(Object item) {
        items.add(item);
    }

    public LayoutNode build() {
        // Hands the items list itself to the node.
        return new LayoutNode(items);
    }
}
