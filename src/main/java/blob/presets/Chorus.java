/*
 * Builds the parameters for a two-voice chorus. For indices 0 and 1 it creates a ChorusVoice and
 * maps the owner's section of the same index onto short keys ("p", "d", "r", "w") plus the
 * MixerEnums ON and MIX keys. Both voices are collected into one group shown with a grouped view.
 */
package blob.presets;

import blob.choice.Choice;
import blob.choice.ChoiceSet;
import blob.effects.ChannelGroup;
import blob.menu.MenuBase;
import blob.menu.TypedGroup;
import blob.mixer.MixerEnums;
import blob.view.ViewType;

public final class Chorus extends EffectModule {

    protected Chorus(Channel owner) {
        super(owner);
    }

    @Override
    public final void buildParams() {
        var collection = new TypedGroup<>(ChannelGroup.class);
        for (int i = 0; i < 2; i++) {
            MenuBase voice = new ChorusVoice(i);
            var slot = owner.section(i);
            voice.put(MixerEnums.ON, slot.param("on").toggle("On"));
            // The preset list has five choices. "None" is the only one whose second integer is -1;
            // for the others the second integer is the first integer minus one (1→0 up to 4→3).
            voice.put("p", slot.param("preset").choice(new ChoiceSet("Preset",
                    new Choice[]{
                    new Choice("None", 0, -1),
                    new Choice("Slow", 1, 0),
                    new Choice("Deep", 2, 1),
                    new Choice("Medium", 3, 2),
                    new Choice("Fast", 4, 3)})));
            voice.put("stereoIn", slot.param("stereoIn").toggle("Stereo"));
            voice.put("d", slot.param("depth").range("Depth", 0, 100, 1, false, " %", 0, 0.5f));
            // Rate spans 0.1 to 2 Hz and passes 400 and true, the same argument pattern as the
            // Flanger rate.
            voice.put("r", slot.param("rate").range("Rate", 0.1f, 2, 400f, true, " Hz", 2, 0.5f));
            voice.put("w", slot.param("width").range("Width", 0, 100, 1, false, " %", 0, 0.5f));
            // Mix passes 1 as its last argument, while depth and width pass 0.5.
            voice.put(MixerEnums.MIX, slot.param("mix").range("Mix", 0, 100, 1, false, " %", 0, 1));

            collection.addChild(voice, false);
        }
        this.addGroup(collection, ViewType.GROUPED);
    }

    @Override
    public final String getName() {
        return "Chorus";
    }

    @Override
    public final String getCategory() {
        return "Modulation";
    }


    public static final class ChorusVoice extends ChannelGroup.Entry {

        public ChorusVoice(int index) {
            super(index);
        }
    }
}
