/*
 * Wraps content as the only child of a new node for scrolling; null content makes build throw.
 */
package blob.layout;

import blob.node.LayoutNode;

import java.util.List;

public class ScrollLayout {
    private final LayoutNode content;

    public ScrollLayout(LayoutNode content) {
        this.content = content;
    }

    public LayoutNode build() {
        return new LayoutNode(List.of(content));
    }
}
