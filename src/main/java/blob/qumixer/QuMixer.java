/*
 * Builds the live mixer state from a device layout. The channel array is sized to cover the
 * furthest group end, every slot gets a channel with its own dynamics, and the effects block is
 * sized from the pan group's count. getChannels returns one group's slice of that array.
 */
package blob.qumixer;

import blob.channel.Channel;
import blob.dynamics.Dynamics;
import blob.fx.FxUnit;
import blob.group.ChannelGroup;
import blob.protocol.MeterTarget;
import blob.quprotocol.SystemStrings;
import blob.qudevice.Qu5Device;
import java.util.Arrays;

// The live model of the mixer: one channel per control of the device layout, and its effects.
public class QuMixer {
    public final Qu5Device device;
    public final Channel[] channels;
    public final Fx fx;
    public final SystemStrings systemStrings = new SystemStrings();

    public QuMixer(Qu5Device device) {
        this.device = device;
        int total = 0;
        // Length is the largest start + count over all groups: groups at 0 with 16 and at 16 with
        // 8 give 24.
        for (ChannelGroup g : device.getGroups()) total = Math.max(total, g.start + g.count);
        channels = new Channel[total];
        for (int i = 0; i < total; i++) {
            channels[i] = new Channel<>();
            channels[i].dynamics = new Dynamics();
        }
        // One effects unit per entry of the pan group.
        fx = new Fx(device.pan.count);
    }

    public Iterable<Channel> getChannels(ChannelGroup group) {
        // A view backed by the channel array, not a copy; subList throws if the group runs past
        // the array's end.
        return Arrays.asList(channels).subList(group.start, group.start + group.count);
    }

    // Sixteen input meters and one unit per effects return.
    public static final class Fx {
        public final MeterTarget[] inputMeters;
        public final FxUnit[] units;

        public Fx(int count) {
            // Sixteen meters per unit, so a count of 4 gives 64.
            inputMeters = new MeterTarget[count * 16];
            units = new FxUnit[count];
            // Both arrays are filled up front, so no slot is left null.
            for (int i = 0; i < inputMeters.length; i++) inputMeters[i] = new MeterTarget();
            for (int i = 0; i < count; i++) units[i] = new FxUnit();
        }
    }
}
