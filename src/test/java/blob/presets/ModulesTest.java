/*
 * Tests the effect modules that a rack channel builds for each type name. Each test selects a type
 * by its position in typeNames and then reads the module's display name, category, grouped
 * entries, parameter keys, labels and display text at chosen normalized positions. The helpers
 * chain together: select sets the channel's type index and returns the new module, entry reaches
 * into the module's first child, p looks up a key, and at moves a parameter and reads its text
 * back.
 */
package blob.presets;

import static org.junit.jupiter.api.Assertions.*;

import blob.effects.EffectBase;
import blob.feature.FeatureNode;
import blob.link.ConsoleLink;
import blob.menu.MenuBase;
import blob.param.ValueParameter;
import blob.session.ConsoleContext;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class ModulesTest {
    /**
     * Builds one rack for each test instance and uses only slot 0, cast to Channel. Its console
     * link writes into an in-memory stream that nothing in these tests reads.
     */
    final Channel channel = (Channel) new Rack(new ConsoleContext(new ConsoleLink(new ByteArrayOutputStream()))).slots[0];

    EffectBase<?> select(String name) {
        // indexOf gives -1 for a name that is not in typeNames, so a misspelled name reaches
        // setValue as -1 and this helper does not fail.
        channel.typeIndex.setValue(Arrays.asList(channel.typeNames).indexOf(name), null);
        return channel.getModule();
    }

    static MenuBase entry(MenuBase module, int i) {
        // Entries sit two levels down: entry(m, 1) is child 1 of the module's first child. If the
        // tree has another shape, a cast throws ClassCastException.
        return (MenuBase) ((MenuBase) module.getChildren().get(0)).getChildren().get(i);
    }

    @SuppressWarnings("unchecked")
    static ValueParameter<Object> p(MenuBase node, String key) {
        Object v = node.parameters.get(key);
        // Direct parameters take priority. Only a key that is absent from the map, or mapped to
        // null, falls back to findProperty. The unchecked cast lets tests set and read values of
        // any type.
        return (ValueParameter<Object>) (v != null ? v : node.findProperty(key));
    }

    static String at(ValueParameter<Object> p, float position) {
        // Sets the parameter by normalized position and returns the resulting text. Every call
        // here uses a position from 0 to 1, so at(p, 1) reads the top of the range.
        p.setValue(position, null);
        return p.getDisplayText();
    }

    @Test
    void namesAndCategories() {
        assertEquals(29, channel.typeNames.length);
        // Skips index 0 and checks each of the other 28 types. The module's display name must
        // equal its type name, and it must expose at least one parameter, binding or child.
        for (int i = 1; i < channel.typeNames.length; i++) {
            var m = select(channel.typeNames[i]);
            assertEquals(channel.typeNames[i], m.getDisplayName());
            assertFalse(m.parameters.isEmpty() && m.getBindings().isEmpty() && m.getChildren().isEmpty(), m.getDisplayName());
        }
        assertEquals("Dynamics", select("B1L Compressor").getCategory());
        assertEquals("Modulation", select("Rotary Speaker").getCategory());
        assertEquals("Distortion", select("Glow").getCategory());
    }

    @Test
    void channelSectionsBuildGroupedEntries() {
        var chorus = select("Chorus");
        // The second entry of the Chorus module is a ChorusVoice. Its preset starts unset: it
        // shows None and sends -1 to the console.
        assertInstanceOf(Chorus.ChorusVoice.class, entry(chorus, 1));
        var preset = p(entry(chorus, 1), "p");
        assertEquals("None", preset.getDisplayText());
        assertEquals(-1, preset.getConsoleValue());
        assertEquals("FxChannel/0/1/preset", preset.key);
        assertEquals("100 %", p(entry(chorus, 0), "mix").getDisplayText());
        var flanger = select("Flanger");
        // The rate scale is not linear. The midpoint shows 0.71 Hz while the top shows 50.00 Hz.
        // Gain at the bottom of its range shows -20 dB.
        assertEquals("0.71 Hz", at(p(flanger, "rate"), 0.5f));
        assertEquals("50.00 Hz", at(p(flanger, "rate"), 1));
        assertEquals("-20 dB", at(p(flanger, "gain"), 0));
    }

    @Test
    void paramSetChannelsAndTables() {
        var geq = select("GEQ");
        // Entry 3 of GEQ is a FeatureNode titled Right 2. Its band key "30" maps to the console
        // name RightBandGain31, so display keys and console names are numbered one apart.
        var right2 = (FeatureNode) entry(geq, 3);
        assertEquals("Right 2", right2.getHeader().title);
        assertEquals("0.0 dB", p(right2, "30").getDisplayText());
        assertEquals("FxChannel/0/1/RightBandGain31", p(right2, "30").key);
        assertEquals("HiCut On", p(right2, "hiO").label);
        assertEquals("FxChannel/0/1/StereoLinked", p(right2, "link").key);
        var hd = entry(select("HD 670"), 0);
        assertEquals("R Time", p(hd, "rt").label);
        assertEquals("0.0 dB", p(hd, "loutGain").getDisplayText());
        var kt = entry(select("KT Bus Compressor"), 0);
        assertEquals("4", p(kt, "ratio").getDisplayText());
        assertEquals("2.00 s", at(p(kt, "release"), 1));
        // Position 0 shows -inf dB, while the untouched default of the same parameter shows 0.0
        // dB.
        assertEquals("-inf dB", at(p(entry(select("Lost in Echo"), 0), "inGain"), 0));
    }

    @Test
    void presetSlotsAndCurves() {
        var gate = entry(select("Transient Gate"), 1);
        assertEquals(Boolean.FALSE, p(gate, "keyFilterActive").getValue());
        assertEquals("SC Width", p(gate, "keyFilterWidth").label);
        // Range, attack and hold are read at thirds of their ranges. For example, range shows
        // -10.0 dB at two thirds and 0.0 dB at the top.
        assertEquals("-10.0 dB", at(p(gate, "range"), 2 / 3f));
        assertEquals("0.0 dB", at(p(gate, "range"), 1));
        assertEquals("0.0060 s", at(p(gate, "attack"), 2 / 3f));
        assertEquals("0.100 s", at(p(gate, "hold"), 1 / 3f));
        var vss = select("VSS3");
        // Early level shows -70 dB at position 1/11, and decay reaches 20.00 s at the top.
        assertEquals("-70 dB", at(p(vss, "earlyLvl"), 1 / 11f));
        assertEquals("20.00 s", at(p(vss, "decay"), 1));
    }

    @Test
    void gainDefaultAndScaledRateShowTheirValue() {
        // No setValue is called first, so this reads the default text.
        assertEquals("0.0 dB", p(entry(select("Lost in Echo"), 0), "inGain").getDisplayText());
        assertEquals("0.90 Hz", at(p(select("Voice Doubler"), "rate"), 1));
    }

    @Test
    void b1lRatioForwardAndInverseAgree() {
        // The B1L ratio range runs backwards: position 0 gives 25 and position 1 gives 1.
        // normalize must undo denormalize, which is checked at 0.3 within 1e-4.
        var ratio = p(entry(select("B1L Compressor"), 0), "ratio").getRange();
        assertEquals(25, ratio.denormalize(0), 1e-4);
        assertEquals(1, ratio.denormalize(1), 1e-4);
        assertEquals(0.3f, ratio.normalize(ratio.denormalize(0.3f)), 1e-4);
    }
}
