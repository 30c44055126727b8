package blob.strip;

import blob.group.ChannelGroup;

// One strip of a device: its group and its index within that group.
public class Strip<D> {
    public final D device;
    public final ChannelGroup group;
    /**
     * Position within group, so strips in different groups can share an index.
     */
    public final int index;

    public Strip(D device, ChannelGroup group, int index) {
        this.device = device;
        this.group = group;
        this.index = index;
    }
}
