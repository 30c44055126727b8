/*
 * Builds a two-slot stereo delay: each StereoDelaySlot binds the controls of preset slot i,
 * including a switch to follow the global tap and two cut filters with post-feedback toggles, and
 * both slots are grouped in one menu under Keys.GROUP.
 */
package blob.presets;

import blob.common.Keys;
import blob.menu.MenuBase;
import blob.menu.TypedGroup;
import blob.mixer.MixerEnums;
import blob.modules.ModuleSlot;

public final class StereoDelay extends EffectModule {
    protected StereoDelay(Preset preset) {
        super(preset);
    }

    public static final class StereoDelaySlot extends ModuleSlot.Item {
        public StereoDelaySlot(int i) {
            super(i);
        }
    }

    @Override
    public final void createParameters() {
        MenuBase menu = new TypedGroup<>(ModuleSlot.class);
        for (int i = 0; i < 2; ++i) {
            StereoDelaySlot slot = new StereoDelaySlot(i);
            Preset.Slot s = preset.slot(i);

            // Time is the only numeric call in this module with a ninth argument, 3; it runs from
            // 1 to 2000 ms in steps of 1.
            slot.put("t", s.param("time").numeric("Time", 1, 2000, 1, false, " ms", 0, .3f, 3));
            slot.put(Keys.GLOBAL_TAP, s.param("useGlobalTap").toggle("Global tap"));
            // Both cut filters step by 50 Hz and, unlike the other numeric controls here, pass
            // true as the fifth argument.
            slot.put("lc", s.param("lfCut").numeric("Lo Cut", 10, 500, 50, true, " Hz", 0, 0));
            // Each cut filter has its own post-feedback toggle; both are labelled Post Fb, so only
            // the key tells them apart.
            slot.put("lcPostFb", s.param("lfPostFeedback").toggle("Post Fb"));
            slot.put("hi", s.param("hfCut").numeric("Hi-Cut", 200, 20000, 50, true, " Hz", 0, 0));
            slot.put("hiCutPostFb", s.param("hfPostFeedback").toggle("Post Fb"));
            slot.put("fbk", s.param("feedback").numeric("Feedback", 0, 100, 1, false, " %", 0, .5f));
            slot.put(MixerEnums.MIX, s.param("mix").numeric("Mix", 0, 100, 1, false, " %", 0, 1.0f));
            // The enabled switch is put last, after mix, and is still keyed by MixerEnums.ENABLED.
            slot.put(MixerEnums.ENABLED, s.param("on").toggle("On"));
            menu.add(slot, false);
        }
        addMenu(menu, Keys.GROUP);
    }

    @Override
    public final String getDisplayName() {
        return "Stereo Delay";
    }

    @Override
    public final String getCategory() {
        return "Delay";
    }
}
