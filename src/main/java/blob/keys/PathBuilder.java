package blob.keys;

import blob.channel.Channel;

// Builds the console keys of one strip from its layout node and index.
public class PathBuilder {
    public final Channel<?> strip;

    public PathBuilder(Channel<?> strip) {
        this.strip = strip;
    }

    public String path(String type, String name) {
        // For example, type "T", node "N", index 2 and name "x" give "T/N/2/x".
        return PathResolver.key(type, strip.layout.node, strip.layout.index, name);
    }

    // The key of the strip's source number n.
    public String sourcePath(int n) {
        // sourcePath(3) gives "SharedParameter/<node>/<index>/Source/3".
        return path("SharedParameter", "Source/" + n);
    }
}
