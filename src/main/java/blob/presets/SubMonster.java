/*
 * Defines a single-slot sub-bass module: controls read preset slot 0 and go directly on the
 * module, with an on switch, mix, one tune curve from 20 to 60 Hz and five band-gain curves built
 * in a loop.
 */
package blob.presets;

import blob.curves.Curve;
import blob.mixer.MixerEnums;

public final class SubMonster extends EffectModule {
    protected SubMonster(Preset preset) {
        super(preset);
    }

    @Override
    public final void createParameters() {
        Preset.Slot s = preset.slot(0);

        put(MixerEnums.ENABLED, s.param("on").toggle("On"));
        put(MixerEnums.MIX, s.param("mix").numeric("Mix", 0, 100, 1, false, " %", 0, 1.0f));

        put("tune", s.param("tune").withCurve(
                new Curve(new float[]{20f, 30f, 40f, 60f, 60f}, " Hz", 2, "Tune", .5f)
        ));

        // All five band curves are built from this one array.
        float[] gains = {-100f, -20f, -6f, 0f, 0f};
        for (int i = 0; i < 5; ++i) {
            // Keys count from b0 while preset names and labels count from 1, so i = 0 gives key
            // b0, preset value bandGain1 and label Gain 1.
            String n = "b" + i;
            put(n, s.param("bandGain" + (i + 1)).withCurve(new Curve(gains, " dB", 1, "Gain " + (i + 1), 0f)));
        }
    }

    @Override
    public final String getDisplayName() {
        return "SubMonster";
    }

    @Override
    public final String getCategory() {
        return "Misc";
    }
}
