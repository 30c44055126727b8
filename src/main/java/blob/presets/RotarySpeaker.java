/*
 * Defines a rotary-speaker effect module that builds four identical control slots, each bound to
 * the matching preset slot, and files them in one group menu. Each slot holds an on switch, low
 * and high speed, acceleration, distance, balance, speed and motor toggles, and mix, and the
 * module reports a display name and the Modulation category.
 */
package blob.presets;

import blob.common.Keys;
import blob.menu.MenuBase;
import blob.menu.TypedGroup;
import blob.mixer.MixerEnums;
import blob.modules.ModuleSlot;

public final class RotarySpeaker extends EffectModule {
    protected RotarySpeaker(Preset preset) {
        super(preset);
    }

    public static final class RotarySlot extends ModuleSlot.Item {
        public RotarySlot(int i) {
            super(i);
        }
    }

    @Override
    public final void createParameters() {
        MenuBase menu = new TypedGroup<>(ModuleSlot.class);
        // The same index i is used for the RotarySlot and for preset.slot(i), so menu entry i
        // always edits preset slot i.
        for (int i = 0; i < 4; ++i) {
            RotarySlot slot = new RotarySlot(i);
            Preset.Slot s = preset.slot(i);

            // The string passed to param names the stored preset value and the string after it is
            // the shown label; the enabled and mix controls are keyed by MixerEnums constants
            // instead of those strings.
            slot.put(MixerEnums.ENABLED, s.param("active").toggle("On"));
            slot.put("lowSpeed", s.param("lowSpeed").numeric("Lo Speed", .1f, 4f, .1f, false, " Hz", 1, .5f));
            slot.put("highSpeed", s.param("highSpeed").numeric("Hi Speed", 2f, 9.9f, .1f, false, " Hz", 1, .5f));
            slot.put("accel", s.param("accel").numeric("Acceleration", 0, 100, 1, false, " %", 0, .5f));
            slot.put("distance", s.param("distance").numeric("Distance", 0, 100, 1, false, " %", 0, .5f));
            slot.put("balance", s.param("balance").numeric("Balance", -100, 100, 1, false, " %", 0, .5f));
            slot.put("speed", s.param("speed").toggle("Fast"));
            slot.put("motor", s.param("motor").toggle("Pause"));
            slot.put(MixerEnums.MIX, s.param("mix").numeric("Mix", 0, 100, 1, false, " %", 0, 1.f));

            menu.add(slot, false);
        }
        // The group is registered under Keys.GROUP only after the loop has filled all four slots.
        addMenu(menu, Keys.GROUP);
    }

    @Override
    public final String getDisplayName() {
        return "Rotary Speaker";
    }

    @Override
    public final String getCategory() {
        return "Modulation";
    }
}
