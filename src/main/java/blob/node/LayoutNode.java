package blob.node;

import java.util.List;

// Laid-out children and the bounds they were placed in.
public class LayoutNode {
    /**
     * The list is kept as given, not copied.
     */
    public final List<Object> children;
    public float x, y, width, height;

    public LayoutNode(List<Object> children) {
        this.children = children;
    }

    /**
     * Only records the bounds; it does not move or resize the children.
     */
    public void place(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
