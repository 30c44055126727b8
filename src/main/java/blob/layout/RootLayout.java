/*
 * Wraps content as the only child of a new node; null content makes build throw.
 */
package blob.layout;

import blob.node.LayoutNode;

import java.util.List;

public class RootLayout {
    private final LayoutNode content;

    public RootLayout(LayoutNode content) {
        this.content = content;
    }

    public LayoutNode build() {
        return new LayoutNode(List.of(content));
    }
}
