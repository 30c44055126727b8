/*
 * Tests that parameter ranges follow other parameters in module presets selected through
 * ModulesTest. A reverb's decay range top moves with its size. A slot's linked decay, ratio and
 * attack ranges are rebuilt when a preset choice or gate changes. top() reads a range's upper end,
 * and linked() unwraps a Linked property to its target.
 */
package blob.presets;

import static org.junit.jupiter.api.Assertions.*;
import static blob.presets.ModulesTest.entry;
import static blob.presets.ModulesTest.p;

import blob.links.Linked;
import blob.menu.MenuBase;
import blob.param.ValueParameter;
import org.junit.jupiter.api.Test;

class DependentRangeTest {
    final ModulesTest modules = new ModulesTest();

    static float top(MenuBase node, String key) {
        // denormalize(1) gives the top of the range, and denormalize(0) gives the bottom.
        return node.parameters.get(key).getRange().denormalize(1);
    }

    static ValueParameter<?> linked(MenuBase node, String key) {
        return (ValueParameter<?>) ((Linked<?>) node.findProperty(key)).target;
    }

    @Test
    void decayFollowsSize() {
        var reverb = modules.select("DN 780 Digital Reverberator");
        int[] told = {0};
        // Each of the three size changes below must notify the decay listeners once.
        reverb.parameters.get("decay").addListener((v, o) -> told[0]++);
        p(reverb, "size").setValue(0f, null);
        // Size 0, 0.5 and 1 give tops of 8, 10 and 15. The midpoint is 10, not 11.5, so the top
        // does not rise in a straight line.
        assertEquals(8, top(reverb, "decay"), 1e-4);
        p(reverb, "size").setValue(0.5f, null);
        assertEquals(10, top(reverb, "decay"), 1e-4);
        p(reverb, "size").setValue(1f, null);
        assertEquals(15, top(reverb, "decay"), 1e-4);
        assertEquals(3, told[0]);

        var vintage = modules.select("Vintage Reverb");
        p(vintage, "size").setValue(0f, null);
        assertEquals(0.2f, top(vintage, "decay"), 1e-4);
        p(vintage, "size").setValue(1f, null);
        assertEquals(20, top(vintage, "decay"), 1e-3);

        var hall = modules.select("Hall Reverb");
        p(hall, "size").setValue(1f, null);
        // The hall reverb's decay reaches 5000 at full size, checked to within 0.01.
        assertEquals(5000, top(hall, "decay"), 1e-2);
    }

    @Test
    void rangeRebuiltWhenChoiceOrGateChanges() {
        var slot = entry(modules.select("TC M350"), 0);
        assertEquals(2000, linked(slot, "decay").getRange().denormalize(1), 1e-3);
        // Choosing preset 3 rebuilds the linked range, raising its top from 2000 to 12000.
        p(slot, "preset").setValue(3, null);
        assertEquals(12000, linked(slot, "decay").getRange().denormalize(1), 1e-3);

        var sq1 = entry(modules.select("SQ1 Compressor"), 2);
        assertEquals(25, linked(sq1, "ratio").getRange().denormalize(0), 1e-4);
        // Turning mg on moves the ratio bottom from 25 to -100. Attack's top then reads 0.00225.
        p(sq1, "mg").setValue(true, null);
        assertEquals(-100, linked(sq1, "ratio").getRange().denormalize(0), 1e-4);
        assertEquals(0.00225f, linked(sq1, "attack").getRange().denormalize(1), 1e-6);
    }
}
