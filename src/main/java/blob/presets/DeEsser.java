/*
 * Builds four de-esser bands, each bound to the owner's section of the same index. The value
 * stored under the ON key is not a plain toggle: it is the section's "bypass" toggle wrapped in an
 * InvertedParameter. The bands are collected into one grouped view.
 */
package blob.presets;

import blob.effects.ChannelGroup;
import blob.menu.MenuBase;
import blob.menu.TypedGroup;
import blob.mixer.MixerEnums;
import blob.view.ViewType;
import blob.wrap.InvertedParameter;

public final class DeEsser extends EffectModule {

    protected DeEsser(Channel owner) {
        super(owner);
    }

    @Override
    public final void buildParams() {
        var collection = new TypedGroup<>(ChannelGroup.class);
        for (int i = 0; i < 4; i++) {
            MenuBase band = new DeEsserBand(i);
            var slot = owner.section(i);
            band.put(MixerEnums.ON, new InvertedParameter(slot.param("bypass").toggle("On")));
            // Range and X-Over both run from 0 to 1 with an empty unit suffix, unlike the dB
            // ranges in the other dynamics modules.
            band.put("r", slot.param("range").range("Range", 0, 1f, .01f, false, "", 1, 0.5f));
            band.put("x", slot.param("xover").range("X-Over", 0, 1f, .01f, false, "", 1, 0.5f));
            band.put("l", slot.param("listen").toggle("Listen"));
            // Listen and Enable Listen are separate section parameters, stored under the short
            // keys "l" and "enL".
            band.put("enL", slot.param("enableListen").toggle("Enable Listen"));
            collection.addChild(band, false);
        }
        this.addGroup(collection, ViewType.GROUPED);
    }

    @Override
    public final String getName() {
        return "De-Esser";
    }

    @Override
    public final String getCategory() {
        return "Dynamics";
    }

    public static final class DeEsserBand extends ChannelGroup.Entry {

        public DeEsserBand(int index) {
            super(index);
        }
    }
}
