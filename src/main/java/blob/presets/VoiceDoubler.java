/*
 * Builds the voice doubler's parameters from preset slot 0: an on switch, then one menu group per
 * side, L and R, then shared rate, mix and gain. Each group holds time, level, pan and depth, read
 * from parameters named with the side as a suffix, so the L group reads timeL, levelL, panL and
 * depthL. The group keys carry no suffix, so both groups use the same four keys.
 */
package blob.presets;

import blob.caption.Caption;
import blob.menu.MenuBase;
import blob.mixer.MixerEnums;
import blob.scales.LinearScale;
import blob.scales.SimpleScale;
import blob.scales.SkewedScale;

public final class VoiceDoubler extends EffectModule {
    protected VoiceDoubler(PresetBank m) {
        super(m);
    }

    @Override
    public final void buildParams() {
        PresetBank.Slot p = this.presets.slot(0);
        this.register(MixerEnums.ON, p.param("active").toggle("On"));

        String[] sides = {"L", "R"};

        for (int ch = 0; ch < sides.length; ++ch) {
            String side = sides[ch];
            MenuBase g = new MenuBase();
            Caption caption = g.getCaption();
            // The caption id is the side's index as text, "0" for L and "1" for R, while the
            // caption text shows the side letter.
            caption.id = String.valueOf(ch);
            caption.text = side;

            g.put("time", p.param("time" + side).range("Time", 1.3f, 25.6f, 300, true, " ms", 1, 0.5f));
            g.put("level", p.param("level" + side).range("Level", -40.0f, 10.0f, 0.1f, false, " dB", 1, 0.5f));
            g.put("pan", p.param("pan" + side).range("Pan", -100, 100, 1, false, " %", 0, 0.5f));
            g.put("depth", p.param("depth" + side).mapped(new SkewedScale(new LinearScale(0, 30, 0.1f, " %", 1, "Depth", 0.5f), 0.3f)));

            this.addGroup(g, false);
        }

        this.register("rate", p.param("rate").mapped(new RateScaling()));
        this.register(MixerEnums.MIX, p.param("mix").range("Mix", 0, 100, 1, false, " %", 0, 1.0f));
        this.register(MixerEnums.GAIN, p.param("gain").range("Gain", -20.0f, 20.0f, 0.1f, false, " dB", 1, 1.0f));
    }

    @Override
    public final String getName() {
        return "Voice Doubler";
    }

    @Override
    public final String getCategory() {
        return "Modulation";
    }

    /**
     * Rate scale in hertz whose forward multiplies by 0.9 and whose inverse divides by 0.9, so 0.5
     * maps to 0.45 and back to 0.5.
     */
    static final class RateScaling extends SimpleScale {
        public RateScaling() {
            super(" Hz", "Rate");
        }

        @Override
        public final float forward(float value) {
            return value * 0.9f;
        }

        @Override
        public final float inverse(float position) {
            return position / 0.9f;
        }
    }
}
