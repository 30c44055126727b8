/*
 * Builds a two-slot delay module. Each slot binds preset slot i to input and output level curves
 * built from one point array, feedback level, cut and invert settings, a dynamic-modulation
 * threshold, a delay time curve, a global-tap switch and mix. The two slots form one group menu
 * under Keys.GROUP.
 */
package blob.presets;

import blob.choices.Choice;
import blob.choices.Choices;
import blob.common.Keys;
import blob.controls.TimeParameter;
import blob.curves.Curve;
import blob.menu.MenuBase;
import blob.menu.TypedGroup;
import blob.mixer.MixerEnums;
import blob.modules.ModuleSlot;

public final class Tc2290Delay extends EffectModule {
    protected Tc2290Delay(Preset preset) {
        super(preset);
    }

    public static final class Tc2290Slot extends ModuleSlot.Item {
        public Tc2290Slot(int i) {
            super(i);
        }
    }

    @Override
    public final void createParameters() {
        MenuBase menu = new TypedGroup<>(ModuleSlot.class);
        for (int i = 0; i < 2; ++i) {
            Tc2290Slot slot = new Tc2290Slot(i);
            Preset.Slot s = preset.slot(i);

            slot.put("on", s.param("on").toggle("On"));
            // shared by the input and output level curves
            float[] levels = {-100f, -63f, -37f, -31f, -24.5f, -18.5f, -12.5f, -6f, 0f, 0f};
            // Input and output use the same points from -100 to 0 dB with 0 decimals, differing
            // only in label.
            slot.put(MixerEnums.Controls.INPUT, s.param("inLevel").withCurve(new Curve(levels, " dB", 0, "Input", 0f)));
            slot.put("fbk", s.param("feedbackLevel").numeric("Fbk lvl", 0, 99, 1, false, " %", 0, .5f));
            // Both feedback filters use labeledChoice with Choices.Labeled where the other modules
            // use choice with plain Choices; each Choice repeats its index, 0 to 3, in both
            // numeric arguments.
            slot.put("fbkHc", s.param("feedbackHicut").labeledChoice(new Choices.Labeled("Fbk HiCut", new Choice[]{
                    new Choice("0 kHz", 0, 0),
                    new Choice("0.1 kHz", 1, 1),
                    new Choice("0.2 kHz", 2, 2),
                    new Choice("0.4 kHz", 3, 3)})));
            slot.put("fbkLc", s.param("feedbackLocut").labeledChoice(new Choices.Labeled("Fbk LoCut", new Choice[]{
                    new Choice("2 kHz", 0, 0),
                    new Choice("4 kHz", 1, 1),
                    new Choice("8 kHz", 2, 2),
                    new Choice("33 kHz", 3, 3)})));
            slot.put("fbkInv", s.param("feedbackInvert").toggle("Fbk Inv"));

            // The dynamic modulation threshold runs from 1 to 9 in whole steps with no unit.
            slot.put("dynModFbThr", s.param("dynModFbThresh").numeric("Dyn Mod Fb Thr", 1, 9, 1, false, "", 0, 0.5f));
            // delayTime is held as a TimeParameter, so the curve is attached through that type's
            // withCurve.
            TimeParameter delayTime = s.param("delayTime");
            // The time curve spans 0 to 9999 ms over ten points, the last repeated, and is built
            // with 0 decimals.
            Curve timeCurve = new Curve(
                    new float[]{0f, 237f, 475f, 712f, 950f, 2868f, 5245f, 7620f, 9999f, 9999f},
                    " ms", 0, "Time", .5f);
            // precision is set to 3 on the curve object after construction and before the curve is
            // attached to delayTime.
            timeCurve.precision = 3;
            slot.put("t", delayTime.withCurve(timeCurve));
            slot.put(Keys.GLOBAL_TAP, s.param("useGlobalTap").toggle("Global tap"));

            slot.put(MixerEnums.OUTPUT, s.param("outLevel").withCurve(new Curve(levels, " dB", 0, "Output", 0f)));
            // Mix is keyed by the plain string mix here, not MixerEnums.MIX, just as the switch
            // above is keyed on rather than MixerEnums.ENABLED.
            slot.put("mix", s.param("mix").numeric("Mix", 0, 100, 1, false, " %", 0, 1.0f));
            menu.add(slot, false);
        }
        addMenu(menu, Keys.GROUP);
    }

    @Override
    public final String getDisplayName() {
        return "TC 2290";
    }

    @Override
    public final String getCategory() {
        return "Delay";
    }
}
