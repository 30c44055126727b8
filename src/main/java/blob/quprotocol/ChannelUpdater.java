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

    private final Qu5Device data;

    private final List<blob.button.Button> buttons = new ArrayList<>();

    public ChannelUpdater(QuMixer host) {
        super(host);
        data = (Qu5Device) host.device;
        // One mute button is collected per master channel that offers a mute projection; channels
        // without one are skipped.
        for (blob.channel.Channel channel : host.getChannels(data.master)) {
            final blob.projection.Projection muteProjection = channel.channel.lookup(MixerEnums.Kind.MUTE);
            if (muteProjection != null) {
                buttons.add(muteProjection.createButton());
            }
        }
    }

    @Override
    public final void onMessage(final Message notification) {
        // The base class handles the message first, so this switch only adds per-type decoding.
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
                final ChannelGroup sends = this.data.sendA;
                final int split = this.data.splitIndex;
                for (int i = 0; i < sends.count; i++) {
                    // The stream is read in a fixed order; every call consumes bytes, so
                    // reordering or skipping a call shifts all later values.
                    updateChannel(owner.channels[i + sends.start], i >= split);
                }
                updateChannel(owner.channels[owner.device.solo.start], true);
                final ChannelGroup mute = this.data.mute;
                for (int i = 0; i < mute.count; i++) {
                    updateChannel(owner.channels[i + mute.start], false);
                }

                final ChannelGroup pan = owner.device.pan;
                final ChannelGroup input = owner.device.sendB;
                for (int i = 0; i < pan.count; i++) {
                    // Sixteen input meters per pan channel are consumed even with no fx unit,
                    // keeping the stream aligned.
                    for (int j = 0; j < 16; j++) {
                        final int nodeval = encoder.next();
                        if (owner.fx != null) {
                            writeValue(owner.fx.inputMeters[(i << 4) + j], nodeval);
                        }
                    }
                    final int trimGroup0 = encoder.next();
                    final int trimGroup1 = encoder.next();
                    if (owner.fx != null) {
                        final blob.fx.FxUnit node = owner.fx.units[i];
                        writeValue(node.meters[0], trimGroup0);
                        writeValue(node.meters[1], trimGroup1);
                    }
                    // The fx output meter is mirrored to sendB only while sendB has a channel at
                    // this index.
                    if (i < input.count) {
                        writeValue(owner.channels[input.start + i].postMeterLeft, trimGroup0);
                    }
                    final blob.channel.Channel channel = owner.channels[pan.start + i];
                    writeValue(channel.meterLeft, encoder.next());
                    writeValue(channel.meterRight, encoder.next());
                    // skip 4 bytes
                    encoder.skip(4);
                }
                // skip 712 bytes
                encoder.skip(712);

                setState(2);
                break;

            case 0xA:
                // Only every sixth message of this type is decoded; the others just advance the
                // counter.
                if (counter == 5) {
                    counter = 0;
                } else {
                    counter++;
                    return;
                }
                buffer.load(encoder);

                readGroup(data.meter, 0, buffer);
                buffer.skipEntries(3);
                readGroup(data.master, 0, buffer);
                readGroup(data.fader, 1, buffer);
                buffer.skipEntries(4);
                readGroup(data.pan, 1, buffer);
                buffer.skipEntries(1);
                final int offset = data.splitIndex;
                // sendA is read as two ranges split at splitIndex, the second using a different
                // read mode, matching the mono and stereo halves.
                readRange(data.sendA.start, offset, 0, buffer);
                readRange(data.sendA.start + offset, (data.sendA.count - offset), 1, buffer);
                buffer.skipEntries(1);
                readGroup(data.solo, 3, buffer);
                readGroup(this.data.sendB, 1, buffer);
                buffer.skipEntries(1);
                buffer.skip(0x4);
                readGroup(data.mute, 0, buffer);
                break;
        }
    }

    /**
     * Consumes one channel's block from the stream; the second half is present only when
     * isSendADirty is set.
     */
    private void updateChannel(blob.channel.Channel ch, boolean isSendADirty) {
        encoder.skip(2);
        writeValue(ch.meterLeft, encoder.next());

        encoder.skip(8);
        writeValue(ch.postMeterLeft, encoder.next());
        final int trimGroup0 = encoder.next();
        final int trimGroup1 = encoder.next();

        final blob.dynamics.Dynamics params = ch.getDynamics();
        if (params != null) {
            writeValue(params.gateMeter, trimGroup0);
            writeValue(params.compressorMeter, trimGroup1);
        }
        if (isSendADirty) {
            encoder.skip(2);
            final int sendA0 = encoder.next();
            encoder.skip(8);
            final int sendA1 = encoder.next();
            encoder.skip(4);
            // Mono channels still consume the right-side bytes but do not write them, so the
            // stream stays aligned.
            if (!ch.settings.stereo) {
                return;
            }
            writeValue(ch.meterRight, sendA0);
            writeValue(ch.postMeterRight, sendA1);
        }
    }
}
