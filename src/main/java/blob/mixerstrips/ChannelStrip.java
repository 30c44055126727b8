/*
 * Strip tying a channel to a device at a given line; all three are fixed at construction, and
 * CompactChannelStrip reuses them unchanged.
 */
package blob.mixerstrips;

import blob.channel.Channel;
import blob.device.Device;
import blob.strips.Strip;

public class ChannelStrip implements Strip {
    public final Device<?> device;
    public final Channel<?> channel;
    public final int line;

    public ChannelStrip(Device<?> device, Channel<?> channel, int line) {
        this.device = device;
        this.channel = channel;
        this.line = line;
    }
}
