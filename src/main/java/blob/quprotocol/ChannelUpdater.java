/*
 * Decodes meter notifications and writes the values into the device's channels, effects units and
 * dynamics. onMessage passes each notification to the base handler and then branches on the header
 * type. 0x8 refreshes master and fader strips, 0x9 reads one long sequential block, and 0xA reads
 * a buffered block on one notification in six. Each branch consumes input in a fixed order, so
 * every read and skip must stay in step with the message layout.
 */
package blob.quprotocol;

import blob.group.ChannelGroup;
import blob.message.Message;
import blob.mixer.MixerEnums;
import blob.protocol.MeterReader;
import blob.qudevice.Qu5Device;
import blob.qumixer.QuMixer;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads meter data from a Qu mixer.
 */
public final class ChannelUpdater extends MeterReader {

    private final Qu5Device device;

    private final List<blob.button.Button> buttons = new ArrayList<>();

    public ChannelUpdater(QuMixer host) {
        super(host);
        device = host.device;
        for (blob.channel.Channel channel : host.getChannels(device.master)) {
            final blob.projection.Projection muteProjection = channel.channel.lookup(MixerEnums.Kind.MUTE);
            if (muteProjection != null) {
                buttons.add(muteProjection.createButton());
            }
        }
    }

    @Override
    public final void onMessage(final Message notification) {
        super.handleMessage(notification);
        switch (notification.header.type) {
            case 0x8:
                final ChannelGroup master = owner.device.master;
                for (int i = 0; i < master.count; i++) {
                    // Master strips are read from master.start, as the fader strips below.
                    this.updateStrip(owner.channels[i + master.start], i, false);
                }
                final ChannelGroup fader = owner.device.fader;
                for (int i = 0; i < fader.count; i++) {
                    updateStrip(owner.channels[i + fader.start], i, true);
                }
                sendUpdate();
                break;

            case 0x9:
                final ChannelGroup sends = this.device.sendA;
                final int split = this.device.splitIndex;
                // Channels from splitIndex on carry a second meter block. With splitIndex 6, the
                // first six sendA channels read one block and the rest read two.
                for (int i = 0; i < sends.count; i++) {
                    updateChannel(owner.channels[i + sends.start], i >= split);
                }
                // A single solo channel follows, always read with its second block, then the mute
                // channels with one block each.
                updateChannel(owner.channels[owner.device.solo.start], true);
                final ChannelGroup mute = this.device.mute;
                for (int i = 0; i < mute.count; i++) {
                    updateChannel(owner.channels[i + mute.start], false);
                }

                final ChannelGroup pan = owner.device.pan;
                final ChannelGroup sendB = owner.device.sendB;
                for (int i = 0; i < pan.count; i++) {
                    for (int j = 0; j < 16; j++) {
                        // The value is read even without an effects unit so the stream stays
                        // aligned. With i = 2 and j = 5, it lands in inputMeters[37].
                        final int inputMeter = input.next();
                        if (owner.fx != null) {
                            writeValue(owner.fx.inputMeters[(i << 4) + j], inputMeter);
                        }
                    }
                    final int meter0 = input.next();
                    final int meter1 = input.next();
                    if (owner.fx != null) {
                        final blob.fx.FxUnit unit = owner.fx.units[i];
                        writeValue(unit.meters[0], meter0);
                        writeValue(unit.meters[1], meter1);
                    }
                    // The first unit meter is also copied to the post meter of the sendB channel
                    // with the same index, but only for the first sendB.count units.
                    if (i < sendB.count) {
                        writeValue(owner.channels[sendB.start + i].postMeterLeft, meter0);
                    }
                    final blob.channel.Channel channel = owner.channels[pan.start + i];
                    writeValue(channel.meterLeft, input.next());
                    writeValue(channel.meterRight, input.next());
                    // skip 4 bytes
                    input.skip(4);
                }
                // skip 712 bytes
                input.skip(712);

                // The state changes only after the whole block, including the trailing skip, has
                // been consumed.
                setState(2);
                break;

            case 0xA:
                // A notification that finds counter below 5 only increments it and returns before
                // the buffer is loaded. The one that finds 5 resets it to 0 and is handled, so one
                // in six is read.
                if (counter == 5) {
                    counter = 0;
                } else {
                    counter++;
                    return;
                }
                buffer.load(input);

                readGroup(device.meter, 0, buffer);
                buffer.skipEntries(3);
                readGroup(device.master, 0, buffer);
                readGroup(device.fader, 1, buffer);
                buffer.skipEntries(4);
                readGroup(device.pan, 1, buffer);
                buffer.skipEntries(1);
                final int offset = device.splitIndex;
                // sendA is read as two ranges split at splitIndex, with 0 as the third argument
                // for the first range and 1 for the rest.
                readRange(device.sendA.start, offset, 0, buffer);
                readRange(device.sendA.start + offset, (device.sendA.count - offset), 1, buffer);
                buffer.skipEntries(1);
                readGroup(device.solo, 3, buffer);
                readGroup(this.device.sendB, 1, buffer);
                buffer.skipEntries(1);
                buffer.skip(0x4);
                readGroup(device.mute, 0, buffer);
                break;
        }
    }

    /**
     * Consumes one channel's block from the stream; the second half is present only when
     * withRightSide is set.
     */
    private void updateChannel(blob.channel.Channel ch, boolean withRightSide) {
        // The fixed layout is 2 skipped, left meter, 8 skipped, then post-left, gate and
        // compressor meters. Gate and compressor values are consumed even when the channel has no
        // dynamics.
        input.skip(2);
        writeValue(ch.meterLeft, input.next());

        input.skip(8);
        writeValue(ch.postMeterLeft, input.next());
        final int gateMeter = input.next();
        final int compressorMeter = input.next();

        final blob.dynamics.Dynamics dynamics = ch.getDynamics();
        if (dynamics != null) {
            writeValue(dynamics.gateMeter, gateMeter);
            writeValue(dynamics.compressorMeter, compressorMeter);
        }
        if (withRightSide) {
            // The right block and its tail are consumed before the stereo check, so a mono channel
            // still leaves the next channel aligned; only stereo channels store the values.
            input.skip(2);
            final int rightMeter = input.next();
            input.skip(8);
            final int rightPostMeter = input.next();
            input.skip(4);
            if (!ch.settings.stereo) {
                return;
            }
            writeValue(ch.meterRight, rightMeter);
            writeValue(ch.postMeterRight, rightPostMeter);
        }
    }
}
