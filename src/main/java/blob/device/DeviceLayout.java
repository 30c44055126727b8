package blob.device;

import blob.group.ChannelGroup;

// Where each group of channels lies in Device.channels.
public class DeviceLayout
{
    /**
     * Both groups start empty, with start 0 and count 0.
     */
    public ChannelGroup inputs = new ChannelGroup(0, 0);
    public ChannelGroup auxInputs = new ChannelGroup(0, 0);
}
