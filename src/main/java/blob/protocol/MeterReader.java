package blob.protocol;

import blob.channel.Channel;
import blob.group.ChannelGroup;
import blob.message.Message;
import blob.qumixer.QuMixer;

// Decodes a mixer's meter messages into the meters of its channels.
public abstract class MeterReader {
    /**
     * readRange indexes owner.channels, so start + count must not pass its length.
     */
    protected final QuMixer owner;
    /**
     * Holds the payload of the current message; each message resets it to position 0.
     */
    protected final MeterStream input = new MeterStream();
    /**
     * Spare cursor; load copies position and array reference from another stream.
     */
    protected final MeterStream buffer = new MeterStream();
    protected int counter;
    protected int state;

    protected MeterReader(QuMixer owner) {
        this.owner = owner;
    }

    /**
     * Entry point; subclasses change behaviour by overriding handleMessage.
     */
    public void onMessage(Message message) {
        handleMessage(message);
    }

    // Points the stream at the message's payload.
    protected void handleMessage(Message message) {
        input.reset(message.data);
    }

    /**
     * One value for mono, two for stereo, read in order.
     */
    protected void updateStrip(Channel channel, int index, boolean stereo) {
        writeValue(channel.meterLeft, input.next());
        if (stereo) writeValue(channel.meterRight, input.next());
    }

    // The decoded values are kept in the channels' meters; there is no listener to push them to.
    protected void sendUpdate() {
    }

    protected void setState(int state) {
        this.state = state;
    }

    /**
     * Stores the raw 16-bit value without scaling.
     */
    protected void writeValue(MeterTarget target, int raw) {
        target.value = raw;
    }

    protected void readGroup(ChannelGroup group, int mode, MeterStream in) {
        readRange(group.start, group.count, mode, in);
    }

    // Mode bit 0: a right value follows the left one; bit 1: the post-fader pair follows.
    protected void readRange(int start, int count, int mode, MeterStream in) {
        // Stream order per channel: left, right, post left, post right.
        for (int i = start; i < start + count; i++) {
            final Channel channel = owner.channels[i];
            writeValue(channel.meterLeft, in.next());
            if ((mode & 1) != 0) writeValue(channel.meterRight, in.next());
            if ((mode & 2) != 0) {
                writeValue(channel.postMeterLeft, in.next());
                writeValue(channel.postMeterRight, in.next());
            }
        }
    }
}
