/*
 * Channel strip variant passing device, channel and line to ChannelStrip unchanged.
 */
package blob.mixerstrips;

import blob.channel.Channel;
import blob.device.Device;

public class CompactChannelStrip extends ChannelStrip {
    public CompactChannelStrip(Device<?> device, Channel<?> channel, int line) {
        super(device, channel, line);
    }
}
