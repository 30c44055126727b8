package blob.paths;

import blob.components.Bus;

// A console path: its path type, index within that type, and the bus it feeds (null if none).
public class ChannelPath {
    public final int type;
    public final int index;
    public final Bus bus;

    public ChannelPath(int type, int index, Bus bus) {
        this.type = type;
        this.index = index;
        this.bus = bus;
    }

    // A target fixed to the given path; follow says whether it tracks later changes.
    public static class Fixed extends ChannelPath {
        public final ChannelPath path;
        public final boolean follow;

        public Fixed(ChannelPath path, boolean follow) {
            // A null path gives type -1, index -1 and no bus.
            super(path == null ? -1 : path.type, path == null ? -1 : path.index, path == null ? null : path.bus);
            this.path = path;
            this.follow = follow;
        }
    }
}
