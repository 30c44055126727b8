/*
 * Builds a four-slot compressor module in which one gate toggle per slot switches the value curves
 * used for attack, release and ratio/range. Each slot reads preset slot i, registers its controls
 * in a CompressorSlot, and all slots go into one group menu under Keys.GROUP. The gate parameter
 * has to exist before the dependent controls are built, because their ranges and links take it as
 * an argument.
 */
package blob.presets;

import blob.common.Keys;
import blob.controls.Bypass;
import blob.curves.Curve;
import blob.curves.FreqCurve;
import blob.links.Linked;
import blob.menu.MenuBase;
import blob.menu.TypedGroup;
import blob.mixer.MixerEnums;
import blob.modules.ModuleSlot;
import blob.params.Parameter;
import blob.ranges.ValueRange;

public final class Sq1Compressor extends EffectModule {
    protected Sq1Compressor(Preset preset) {
        super(preset);
    }

    public static final class CompressorSlot extends ModuleSlot.Item {
        public CompressorSlot(int i) {
            super(i);
        }
    }

    @Override
    public final void createParameters() {
        MenuBase menu = new TypedGroup<>(ModuleSlot.class);
        for (int i = 0; i < 4; ++i) {
            CompressorSlot slot = new CompressorSlot(i);
            Preset.Slot s = preset.slot(i);

            slot.put(MixerEnums.ENABLED, new Bypass(s.param("bypass").toggle("On")));

            Parameter<Boolean> gate;
            // gate is assigned inside the put, so the same parameter object is both stored under
            // mg and handed to the three ValueRange.Selected ranges and Linked wrappers below.
            slot.put("mg", gate = s.param("gate").toggle("Gate"));
            // Threshold uses one fixed curve from -50 to 25 dB; like the other curve arrays in
            // this module, its points end with the last value repeated.
            slot.put(MixerEnums.Controls.THRESHOLD, s.param("threshold").withCurve(
                    new Curve(new float[]{-50f, -15f, 15f, 25f, 25f}, " dB", 2, "Threshold", .5f)));

            // ValueRange.Selected holds two attack curves and picks between them by the value of
            // gate, and Linked ties the resulting parameter to gate as well; the first curve has
            // five points and the second four.
            slot.put(MixerEnums.Controls.ATTACK, new Linked(
                    s.param("attack").withRange(new ValueRange.Selected(gate,
                            new Curve(new float[]{.0001f, .001f, .006f, .04f, .04f}, " s", 2, "Attack", .5f),
                            new Curve(new float[]{2e-05f, .00026f, .00225f, .00225f}, " s", 2, "Attack", .5f))
                    ), gate)
            );

            // Release switches the same way between two eight-point curves, shown with one and two
            // decimals respectively.
            slot.put(MixerEnums.Controls.RELEASE, new Linked(
                    s.param("release").withRange(new ValueRange.Selected(gate,
                            new Curve(new float[]{.05f, .08f, .14f, .2f, .4f, 1.6f, 2f, 2f},
                                    " s", 1, "Release", .5f),
                            new Curve(new float[]{.002f, .048f, .15f, .223f, .525f, 1.28f, 1.56f, 1.56f},
                                    " s", 2, "Release", .5f)
                    )), gate)
            );

            // Hold has a single curve and does not depend on gate.
            slot.put(MixerEnums.Controls.HOLD, s.param("gateHold").withCurve(
                    new Curve(new float[]{.0001f, .06f, .125f, .238f, .41f, .74f, 2.18f, 2.18f},
                            " s", 1, "Hold", .5f)));

            // The two curves differ in kind: the first holds unitless ratios falling from 25 to 1,
            // the second a range in dB rising from -100 to 0, so this one control reads as a ratio
            // or a range depending on gate.
            slot.put(MixerEnums.Controls.RATIO, new Linked(s.param("ratioRange").withRange(new ValueRange.Selected(gate,
                    new Curve(new float[]{25f, 11f, 4.1f, 3f, 2f, 1.2f, 1f, 1f}, "", 2, "Ratio/Range", .9f),
                    new Curve(new float[]{-100f, -65f, -25f, -16f, -10f, -2.5f, 0f, 0f}, " dB", 2, "Ratio/Range", .9f)
            )), gate));

            slot.put(MixerEnums.OUTPUT, s.param("gain").numeric("Comp Gain", 0, 30, 0.1f, false, " dB", 1, 0));

            slot.put("sco", s.param("filter").toggle("SC On"));
            slot.put("q1", s.param("narrow").toggle("SC Narrow"));
            slot.put("q2", s.param("wide").toggle("SC Wide"));

            // The side-chain frequency uses FreqCurve, which takes no decimals argument, and spans
            // 40 Hz to 16 kHz.
            slot.put("scf", s.param("sideChainFreq").withCurve(
                    new FreqCurve(new float[]{40f, 200f, 800f, 16000f, 16000f}, " Hz", "SC Freq")));

            menu.add(slot, false);
        }
        addMenu(menu, Keys.GROUP);
    }

    @Override
    public final String getDisplayName() {
        return "SQ1 Compressor";
    }

    @Override
    public final String getCategory() {
        return "Dynamics";
    }
}
