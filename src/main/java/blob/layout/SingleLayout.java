package blob.layout;

import blob.node.LayoutNode;

import java.util.List;

// One content item with a margin around it.
public class SingleLayout {
    public final float margin;
    public Object content;

    public SingleLayout(float margin) {
        this.margin = margin;
    }

    public LayoutNode build() {
        // content must be set before build, because List.of throws on null.
        return new LayoutNode(List.of(content));
    }
}
