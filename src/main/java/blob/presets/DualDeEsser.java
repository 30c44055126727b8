/*
 * Builds four dual de-esser bands from the owner's sections 0 to 3. Each band has an ON toggle
 * read from "active", plus a low and a high sub-band. Each sub-band has its own 3 to 14 dB
 * reduction range and its own enable toggle, and only the low sub-band adds a frequency toggle.
 */
package blob.presets;

import blob.effects.ChannelGroup;
import blob.menu.MenuBase;
import blob.menu.TypedGroup;
import blob.mixer.MixerEnums;
import blob.view.ViewType;

public final class DualDeEsser extends EffectModule {

    protected DualDeEsser(Channel owner) {
        super(owner);
    }

    @Override
    public final void buildParams() {
        var collection = new TypedGroup<>(ChannelGroup.class);
        for (int i = 0; i < 4; i++) {
            MenuBase band = new DualDeEsserBand(i);
            var slot = owner.section(i);
            band.put(MixerEnums.ON, slot.param("active").toggle("On"));
            // Every band reads parameter names ending in "One", so bands differ only by which
            // section they come from, not by parameter name.
            band.put("loRed", slot.param("lowBandReductionOne").range("Lo-Reduction", 3, 14, 0.1f, false, " dB", 1, 0.5f));
            band.put("loOn", slot.param("lowBandActiveOne").toggle("Lo Band"));
            // The low frequency is a two-state toggle labelled "6k/7k", not a continuous range.
            band.put("loFreq", slot.param("lowBandFrequencyOne").toggle("6k/7k"));
            band.put("hiRed", slot.param("highBandReductionOne").range("Hi-Reduction", 3, 14, 0.1f, false, " dB", 1, 0.5f));
            band.put("hiOn", slot.param("highBandActiveOne").toggle("Hi Band"));
            collection.addChild(band, false);
        }
        this.addGroup(collection, ViewType.GROUPED);
    }

    @Override
    public final String getName() {
        return "Dual De-Esser";
    }

    @Override
    public final String getCategory() {
        return "Dynamics";
    }

    public static final class DualDeEsserBand extends ChannelGroup.Entry {

        public DualDeEsserBand(int index) {
            super(index);
        }
    }
}
