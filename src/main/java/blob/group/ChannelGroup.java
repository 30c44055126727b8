package blob.group;

// A run of channels: count channels from index start.
public class ChannelGroup {
    public int start;
    public int count;
    public int type;
    public boolean enabled;
    public ChannelGroup parent;

    public ChannelGroup(int start, int count) {
        this.start = start;
        this.count = count;
    }

    /**
     * Copies every field, but the copy shares the same parent object.
     */
    public ChannelGroup(ChannelGroup other) {
        this(other.start, other.count);
        type = other.type;
        enabled = other.enabled;
        parent = other.parent;
    }

    // Makes child a sub-group of this one.
    public void link(ChannelGroup child) {
        // Only the child's parent is set; this group keeps no list of children, so a child has one
        // parent at a time.
        child.parent = this;
    }
}
