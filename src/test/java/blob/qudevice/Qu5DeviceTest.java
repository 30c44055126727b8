/*
 * Checks the Qu5Device layout for model variants 1 and 2. The test covers grid size, group counts
 * and start positions, parent links, splitting sendA into two halves, and the first colour scheme.
 */
package blob.qudevice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import blob.device.ColorOption;
import blob.group.ChannelGroup;
import blob.model.ModelInfo;
import java.util.List;
import org.junit.jupiter.api.Test;

class Qu5DeviceTest {

    @Test
    void layoutPerVariant() {
        // Variant 1 gives a grid 24 wide, while variant 2, used for the rest of the test, gives
        // one 32 wide.
        assertEquals(24, new Qu5Device(new ModelInfo(1)).gridWidth);
        final Qu5Device device = new Qu5Device(new ModelInfo(2));
        assertEquals(32, device.gridWidth);
        assertEquals(20, device.gridHeight);
        assertEquals(12, device.sendA.count);
        // groups lie one after another in getGroups order: master 32, fader 3, pan 6
        assertEquals(41, device.sendA.start);
        assertEquals(62, device.meter.start);
        assertEquals(device.solo, device.mute.parent);
        assertEquals(device.master, device.sendB.parent);
        assertEquals(device.master, device.sendA.parent);
        for (ChannelGroup g : device.getGroups()) {
            int depth = 0;
            // Walks each group's parent chain and fails after more than seven parents. This stops
            // a cycle from looping forever and names the group where it starts.
            for (ChannelGroup p = g.parent; p != null; p = p.parent) assertTrue(++depth < 8, "cycle above group " + g.type);
        }
        // The split pair cuts sendA's 12 channels into two halves of 6. The second half starts at
        // 41 + 6 = 47.
        final ChannelGroup[] halves = device.createSplitPair();
        assertEquals(41, halves[0].start);
        assertEquals(6, halves[0].count);
        assertEquals(47, halves[1].start);
        assertEquals(6, halves[1].count);
        final List<ColorOption> colors = device.createColorScheme().getColors(0);
        assertEquals(8, colors.size());
        assertEquals(4, colors.get(0).palette.number());
        assertEquals("mixer-mtw-blue1", colors.get(4).styleKey);
    }
}
