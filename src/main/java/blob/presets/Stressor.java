/*
 * Builds a four-slot compressor module whose slots each bind preset slot i to input and output
 * gain, attack, release, ratio, detector filter and mix controls, then collects the slots in one
 * group menu. Ratio is a fixed list of eight choices, while the detector settings are numeric
 * ranges.
 */
package blob.presets;

import blob.choices.Choice;
import blob.choices.Choices;
import blob.common.Keys;
import blob.menu.MenuBase;
import blob.menu.TypedGroup;
import blob.mixer.MixerEnums;
import blob.modules.ModuleSlot;

public final class Stressor extends EffectModule {
    protected Stressor(Preset preset) {
        super(preset);
    }

    public static final class StressorSlot extends ModuleSlot.Item {
        public StressorSlot(int i) {
            super(i);
        }
    }

    @Override
    public final void createParameters() {
        MenuBase menu = new TypedGroup<>(ModuleSlot.class);
        for (int i = 0; i < 4; ++i) {
            StressorSlot slot = new StressorSlot(i);
            Preset.Slot s = preset.slot(i);

            slot.put(MixerEnums.ENABLED, s.param("active").toggle("On"));
            slot.put("inputGain", s.param("inputGain").numeric("Input Gain", -25, 25, .1f, false, " dB", 1, .5f));
            // Attack and release run from 0 to 10 with no unit, shown with one decimal.
            slot.put(MixerEnums.Controls.ATTACK, s.param("attack").numeric("Attack", 0, 10, .1f, false, "", 1, .5f));
            slot.put(MixerEnums.Controls.RELEASE, s.param("release").numeric("Release", 0, 10, .1f, false, "", 1, .5f));
            slot.put(MixerEnums.OUTPUT, s.param("outputGain").numeric("Output Gain", -25, 25, .1f, false, " dB", 1, .5f));
            // Each Choice repeats its list position in both numeric arguments, from 0 for 1:1.5 up
            // to 7 for Nuke.
            slot.put("r", s.param("ratio").choice(new Choices("Ratio", new Choice[]{
                    new Choice("1:1.5", 0, 0),
                    new Choice("2:1", 1, 1),
                    new Choice("3:1:", 2, 2),
                    new Choice("4:1", 3, 3),
                    new Choice("6:1", 4, 4),
                    new Choice("10:1", 5, 5),
                    new Choice("20:1", 6, 6),
                    new Choice("Nuke", 7, 7)})));
            // The detector high-pass spans 12 to 1000 Hz with a step of 400 and the true flag, as
            // do the two detector EQ controls keyed scEQFreq and scEQBandwidth below.
            slot.put("scHpFreq", s.param("detctorHPFreq").numeric("SC High Pass", 12, 1000, 400, true, " Hz", 1, .5f));
            // Detector EQ gain is symmetric, -30 to 30 dB in 0.1 dB steps.
            slot.put("scEQGain", s.param("detectorEQGain").numeric("SC EQ Gain", -30, 30, .1f, false, " dB", 1, .5f));
            slot.put("scEQFreq", s.param("detectorEQFreq").numeric("SC EQ Freq", 40, 10000, 400, true, "", 1, .5f));
            slot.put("scEQBandwidth", s.param("detectorEQBandwidth").numeric("SC EQ BW", .1f, 5, 400, true, " BW", 1, .5f));
            // Mix is the last control added, keyed by MixerEnums.MIX and read from the preset
            // value wetDryMix.
            slot.put(MixerEnums.MIX, s.param("wetDryMix").numeric("Mix", 0, 100, 1, false, " %", 0, 1.0f));

            menu.add(slot, false);
        }
        addMenu(menu, Keys.GROUP);
    }

    @Override
    public final String getDisplayName() {
        return "Stressor";
    }

    @Override
    public final String getCategory() {
        return "Dynamics";
    }
}
