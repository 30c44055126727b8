/*
 * Builds a two-slot transient gate: each GateSlot binds preset slot i to threshold, range, accent,
 * attack, hold and release curves and a key filter section with a width choice, and both slots
 * form one group menu under Keys.GROUP.
 */
package blob.presets;

import blob.choices.Choice;
import blob.choices.Choices;
import blob.common.Keys;
import blob.curves.Curve;
import blob.menu.MenuBase;
import blob.menu.TypedGroup;
import blob.mixer.MixerEnums;
import blob.modules.ModuleSlot;

public final class TransientGate extends EffectModule {
    protected TransientGate(Preset preset) {
        super(preset);
    }

    public static final class GateSlot extends ModuleSlot.Item {
        public GateSlot(int i) {
            super(i);
        }
    }

    @Override
    public final void createParameters() {
        MenuBase menu = new TypedGroup<>(ModuleSlot.class);
        for (int i = 0; i < 2; ++i) {
            GateSlot slot = new GateSlot(i);
            Preset.Slot s = preset.slot(i);

            slot.put(MixerEnums.ENABLED, s.param("on").toggle("On"));
            // Threshold is a plain numeric range, -50 to 25 dB in 0.1 dB steps, while range below
            // uses a curve from -100 to 0 dB.
            slot.put(MixerEnums.Controls.THRESHOLD, s.param("threshold").numeric("Threshold", -50, 25, .1f, false, " dB", 1, .5f));
            slot.put(MixerEnums.Controls.RANGE, s.param("range").withCurve(
                    new Curve(new float[]{-100f, -30f, -10f, 0f, 0f}, " dB", 1, "Range", .5f)));
            // Accent is symmetric, -6 to 6 dB in 0.1 dB steps.
            slot.put("transientAccent", s.param("transientAccent").numeric("Accent", -6, 6, .1f, false, " dB", 1, .5f));

            // Attack, hold and release are fractions of a second, shown with 4 and 3 decimals.
            slot.put(MixerEnums.Controls.ATTACK, s.param("attack").withCurve(
                    new Curve(new float[]{2e-05f, .001f, .006f, .02f, .02f}, " s", 4, "Attack", .5f)));

            // Hold and release use the same five points, 2 ms to 2 s, but each is built as its own
            // Curve with its own label.
            slot.put(MixerEnums.Controls.HOLD, s.param("holdTime").withCurve(
                    new Curve(new float[]{.002f, .1f, .6f, 2f, 2f}, " s", 3, "Hold", .5f)));

            slot.put(MixerEnums.Controls.RELEASE, s.param("release").withCurve(
                    new Curve(new float[]{.002f, .1f, .6f, 2f, 2f}, " s", 3, "Release", .5f)));
            // The three key toggles are separate booleans: filter on, listen and external source.
            slot.put("keyFilterActive", s.param("keyFilterActive").toggle("SC"));
            slot.put("keyListen", s.param("keyListen").toggle("Listen"));
            slot.put("keyExternal", s.param("keyExternal").toggle("Ext SC"));
            // Key filter frequency spans 50 Hz to 15 kHz with step 400 and the true flag.
            slot.put("keyFilterFreq", s.param("keyFilterFreq").numeric("SC Freq", 50, 15000, 400, true, " Hz", 0, .5f));
            // The width choice has its own key, apart from the side-chain on/off toggle above.
            slot.put("keyFilterWidth", s.param("keyFilterWidth").choice(new Choices("SC Width", new Choice[]{
                    new Choice("2 Oct", 0, 0),
                    new Choice("1 Oct", 1, 1),
                    new Choice("0.3 Oct", 2, 2),
                    new Choice("0.1 Oct", 3, 3)})));

            menu.add(slot, false);
        }
        addMenu(menu, Keys.GROUP);
    }

    @Override
    public final String getDisplayName() {
        return "Transient Gate";
    }

    @Override
    public final String getCategory() {
        return "Dynamics";
    }
}
