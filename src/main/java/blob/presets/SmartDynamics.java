/*
 * Defines a single-slot dynamics module: every control reads preset slot 0 and is put straight on
 * the module rather than in a slot menu, so no group menu is built.
 */
package blob.presets;

import blob.controls.Bypass;
import blob.mixer.MixerEnums;

public final class SmartDynamics extends EffectModule {
    protected SmartDynamics(Preset preset) {
        super(preset);
    }

    @Override
    public final void createParameters() {
        Preset.Slot s = preset.slot(0);

        // Only the enabled switch is wrapped in Bypass; the other two toggles are stored as plain
        // parameters.
        put(MixerEnums.ENABLED, new Bypass(s.param("bypass").toggle("On")));

        put("changeMode", s.param("changeMode").toggle("Transient"));

        // Loudness steps by 0.5 and shows one decimal; the short keys sn, su and bal hold snap,
        // sustain and balance.
        put("loud", s.param("loudness").numeric("Loudness", 0, 100, .5f, false, " %", 1, 0));
        put("sn", s.param("snap").numeric("Snap", 0, 100, 1, false, " %", 0, 1.0f));
        put("su", s.param("sustain").numeric("Sustain", 0, 100, 1, false, " %", 0, 1.0f));
        put("bal", s.param("balance").numeric("Balance", 0, 100, 1, false, " %", 0, 1.0f));
        put("output", s.param("output").numeric("Output", 0, 10, .01f, false, " dB", 2, .5f));
        put("ab", s.param("ab").toggle("A/B"));
    }

    @Override
    public final String getDisplayName() {
        return "Smart Dynamics";
    }

    @Override
    public final String getCategory() {
        return "Dynamics";
    }
}
