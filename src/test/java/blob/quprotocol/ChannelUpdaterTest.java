/*
 * Feeds synthetic meter messages to a ChannelUpdater and checks where each 16-bit value lands in
 * the mixer's channels, FX inputs and FX units. The message type picks the frame layout. Type 0x9
 * fills channel, FX and pan meters, 0xA is read only on every sixth arrival, and 0x8 writes from
 * the master group's current start. The updater keeps state between calls, so one instance per
 * test matters.
 */
package blob.quprotocol;

import static org.junit.jupiter.api.Assertions.assertEquals;

import blob.channel.Channel;
import blob.message.Message;
import blob.model.ModelInfo;
import blob.qudevice.Qu5Device;
import blob.qumixer.QuMixer;
import org.junit.jupiter.api.Test;

class ChannelUpdaterTest {

    private final QuMixer mixer = new QuMixer(new Qu5Device(new ModelInfo(0)));
    private final ChannelUpdater updater = new ChannelUpdater(mixer);

    // A message whose n-th 16-bit value is n + 1.
    private static Message message(int type, int bytes) {
        final Message m = new Message();
        m.header.type = type;
        m.data = new byte[bytes];
        // Values are stored high byte first, so word k holds k + 1. For example, word 0 is bytes
        // 0x00 0x01 and holds 1. A decoded meter value therefore names its word position plus one.
        for (int i = 0; i < bytes / 2; i++) {
            m.data[2 * i] = (byte) ((i + 1) >> 8);
            m.data[2 * i + 1] = (byte) (i + 1);
        }
        return m;
    }

    @Test
    void meterFrameDecodedIntoChannels() {
        final int sendA = mixer.device.sendA.start;
        // Marking sendA + 6 as stereo makes that channel read right meters too, which shifts the
        // positions of the channels after it.
        mixer.channels[sendA + 6].settings.stereo = true;
        updater.onMessage(message(0x9, 1408));
        final Channel mono = mixer.channels[sendA];
        // The first mono sendA channel reads pre-fader left from value 2 and post-fader left from
        // 7. Its gate and compressor meters come right after, at 8 and 9.
        assertEquals(2, mono.meterLeft.value);
        assertEquals(7, mono.postMeterLeft.value);
        assertEquals(8, mono.getDynamics().gateMeter.value);
        assertEquals(9, mono.getDynamics().compressorMeter.value);
        final Channel stereo = mixer.channels[sendA + 6];
        assertEquals(56, stereo.meterLeft.value);
        assertEquals(65, stereo.meterRight.value);
        assertEquals(70, stereo.postMeterRight.value);
        // a mono channel past the split consumes its right half without writing it
        assertEquals(0, mixer.channels[sendA + 7].meterRight.value);
        // The first FX unit meter and the first post meter of sendB both read value 233, the same
        // word in the frame.
        assertEquals(217, mixer.fx.inputMeters[0].value);
        assertEquals(233, mixer.fx.units[0].meters[0].value);
        assertEquals(233, mixer.channels[mixer.device.sendB.start].postMeterLeft.value);
        final Channel pan = mixer.channels[mixer.device.pan.start];
        // The pan group's first channel fills both sides from adjacent words.
        assertEquals(235, pan.meterLeft.value);
        assertEquals(236, pan.meterRight.value);
    }

    @Test
    void onlyEverySixthLevelFrameIsRead() {
        final Channel first = mixer.channels[mixer.device.meter.start];
        // Five level frames leave the meter at 0, and the sixth is decoded. The skip counter
        // therefore lives in the updater across calls.
        for (int i = 0; i < 5; i++) updater.onMessage(message(0xA, 400));
        assertEquals(0, first.meterLeft.value);
        updater.onMessage(message(0xA, 400));
        assertEquals(1, first.meterLeft.value);
        // meter (8), 3 skipped, then master (32)
        assertEquals(12, mixer.channels[mixer.device.master.start].meterLeft.value);
    }

    @Test
    void masterMetersFollowTheMasterGroup() {
        // After master.start is moved to 10, the type 0x8 frame writes its first value to channel
        // 10 and leaves channel 0 at 0.
        mixer.device.master.start = 10;
        updater.onMessage(message(0x8, 76));
        assertEquals(1, mixer.channels[10].meterLeft.value);
        assertEquals(0, mixer.channels[0].meterLeft.value);
    }
}
