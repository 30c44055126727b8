/*
 * Describes the control layout of one mixer family. The constructor sizes each control group,
 * links related groups and then lays them out, with the grid size chosen by the model variant.
 * createSplitPair divides sendA at splitIndex into two groups, and createColorScheme supplies the
 * nested preset color list.
 */
package blob.qudevice;

import blob.device.ColorOption;
import blob.device.ColorScheme;
import blob.device.Device;
import blob.group.ChannelGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares controls available on a QU-5, QU-6, or QU-7
 */
public final class Qu5Device extends Device {

    /**
     * Read by createSplitPair and by the channel address and meter code. sendA.count is computed
     * from it once in the constructor, so changing it later leaves that count at 6 + 6 = 12.
     */
    public int splitIndex = 6;
    public int gridWidth = 16;
    public int gridHeight = 16;

    public Qu5Device(blob.model.ModelInfo type) {
        // Variant 1 gives a 24 by 16 grid and variant 2 a 32 by 20 grid; any other variant keeps
        // the 16 by 16 default.
        if (type.variant == 1) {
            gridWidth = 24;
            gridHeight = 16;
        }
        if (type.variant == 2) {
            gridWidth = 32;
            gridHeight = 20;
        }
        master.count = 32;
        fader.count = 3;
        fader.enabled = true;
        pan.count = 6;
        pan.enabled = true;
        sendB.count = 4;
        sendA.count = 6 + splitIndex;
        mute.count = 4;
        solo.count = 1;
        solo.enabled = true;
        meter.count = 8;
        master.link(sendA);
        master.link(sendB);
        fader.parent = master.parent;
        pan.parent = master.parent;
        sendA.link(meter);
        sendA.link(mute);
        solo.link(mute);

        // Runs last so the layout sees the final counts, links and parents.
        layoutControls();
    }

    /**
     * Both halves are built from sendA, and the second is moved past the first. With splitIndex 6
     * and a count of 12, it covers sendA.start + 6 for 6 channels.
     */
    public final ChannelGroup[] createSplitPair() {
        ChannelGroup first = new ChannelGroup(sendA);
        ChannelGroup second = new ChannelGroup(sendA);
        first.count = splitIndex;
        second.start += first.count;
        second.count -= first.count;
        return new ChannelGroup[]{first, second};
    }

    @Override
    public final float getScale() {
        return 18.0F;
    }

    @Override
    public final List<ChannelGroup> getGroups() {
        final List<ChannelGroup> list = new ArrayList<>();
        list.add(master);
        list.add(fader);
        list.add(pan);
        list.add(sendA);
        list.add(sendB);
        list.add(mute);
        list.add(solo);
        list.add(meter);
        return list;
    }

    @Override
    public final ColorScheme createColorScheme() {
        return new Qu5Presets();
    }

    @Override
    public final String getKey() {
        return "qu5";
    }

    public static final class Qu5Presets extends ColorScheme {

        @Override
        public final List<ColorOption> getColors(int index) {
            // Builds a new list on every call; the first two arguments of the eight options run 1
            // to 8 and 0 to 7 in list order.
            final List<ColorOption> list = new ArrayList<>();
            list.add(new ColorOption(1, 0, ColorOption.standard(4)));
            list.add(new ColorOption(2, 1, ColorOption.standard(0)));
            list.add(new ColorOption(3, 2, ColorOption.standard(1)));
            list.add(new ColorOption(4, 3, ColorOption.standard(2)));
            list.add(new ColorOption(5, 4, "Dark Blue", "mixer-mtw-blue1", 2, 2));
            list.add(new ColorOption(6, 5, ColorOption.standard(8)));
            list.add(new ColorOption(7, 6, ColorOption.standard(10)));
            list.add(new ColorOption(8, 7, ColorOption.standard(3)));
            return list;
        }
    }
}
