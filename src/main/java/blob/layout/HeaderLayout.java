/*
 * Wraps a header bar and its content into one layout node.
 */
package blob.layout;

import blob.header.HeaderBar;
import blob.node.LayoutNode;

import java.util.List;

// A header bar above the content.
public class HeaderLayout {
    private final LayoutNode content;
    private final HeaderBar header;

    public HeaderLayout(LayoutNode content, HeaderBar header) {
        this.content = content;
        this.header = header;
    }

    public LayoutNode build() {
        // The header comes first, then the content; List.of throws NullPointerException if either
        // is null.
        return new LayoutNode(List.of(header, content));
    }
}
