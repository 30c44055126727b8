package blob.keys;

import blob.paths.ChannelPath;
import serialisation.ConsoleValueOuterClass.PathType;

// Turns path types from the console into positions in the console's paths, and builds keys.
public class PathResolver {
    private final ChannelPath[] paths;

    public PathResolver(ChannelPath[] paths) {
        this.paths = paths;
    }

    // The block of paths of the type, and the offset of the index in it; null if none matches.
    public Span resolve(PathType type) {
        // start marks the first path of the requested type, and the offset counts from there.
        var start = -1;
        for (var i = 0; i < paths.length; i++) {
            if (paths[i].type != type.getType()) continue;
            if (start < 0) start = i;
            // Returns at the first index match; for types [A, B, B, B] with the match at position
            // 3, start is 1 and offset is 2. Paths of other types lying between start and the
            // match also count.
            if (paths[i].index == type.getIndex()) return new Span(start, i - start);
        }
        // Null when no path has both the type and the index.
        return null;
    }

    public static PathType subKey(ChannelPath path) {
        return PathType.newBuilder().setType(path.type).setIndex(path.index).build();
    }

    public static String key(String type, String node, String port) {
        return type + "/" + node + "/" + port;
    }

    public static String key(String type, String node, int index, String port) {
        // key("T", "N", 2, "x") gives "T/N/2/x".
        return key(type, node + "/" + index, port);
    }

    public static final class Span {
        private final int start;
        public final int offset;

        Span(int start, int offset) {
            this.start = start;
            this.offset = offset;
        }

        public int start() {
            return start;
        }
    }
}
