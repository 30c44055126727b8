/*
 * Builds four bass-enhancer bands from the owner's sections 0 to 3. Each parameter is stored in a
 * typed field on the band and is also put under a string key. Code holding an
 * EnlightenmentBassBand can therefore read the intensity, crossover, gains and the active and solo
 * toggles directly, without a key lookup. All four bands go into one grouped view.
 */
package blob.presets;

import blob.effects.ChannelGroup;
import blob.menu.TypedGroup;
import blob.param.Parameter;
import blob.view.ViewType;

public final class EnlightenmentBass extends EffectModule {

    protected EnlightenmentBass(Channel owner) {
        super(owner);
    }

    @Override
    public final void buildParams() {
        var collection = new TypedGroup<>(ChannelGroup.class);
        for (int i = 0; i < 4; i++) {
            var band = new EnlightenmentBassBand(i);
            var slot = owner.section(i);
            // Each field is assigned just before the matching put, so the field and the keyed
            // entry refer to the same parameter object.
            band.intensity = slot.param("intensity").range("Intensity", -26, 6, 0.1f, false, " dB", 1, 0.5f);
            band.put("intensity", band.intensity);
            band.crossFreq = slot.param("crossFreq").range("X-Over", 32, 256, 1, false, " Hz", 0, 0.5f);
            band.put("crossFreq", band.crossFreq);
            // Sub level and Out gain pass 1 as their last argument, where intensity and X-Over
            // pass 0.5.
            band.bassGain = slot.param("bassGain").range("Sub level", -60, 0, 0.1f, false, " dB", 1, 1);
            band.put("bassGain", band.bassGain);
            band.outGain = slot.param("outGain").range("Out gain", -24, 0, 0.1f, false, " dB", 1, 1);
            band.put("outGain", band.outGain);
            band.active = slot.param("active").toggle("On");
            band.put("active", band.active);
            band.solo = slot.param("solo").toggle("Solo");
            band.put("solo", band.solo);
            collection.addChild(band, false);
        }
        this.addGroup(collection, ViewType.GROUPED);
    }

    @Override
    public final String getName() {
        return "Enlightenment Bass";
    }

    @Override
    public final String getCategory() {
        return "Misc";
    }

    /**
     * Band entry that holds direct references to the six parameters put into it by buildParams.
     */
    public static final class EnlightenmentBassBand extends ChannelGroup.Entry {

        public Parameter<Float> intensity;
        public Parameter<Float> crossFreq;
        /**
         * bassGain and outGain are package-private while the other four fields are public, so only
         * code in blob.presets can read those two directly.
         */
        Parameter<Float> bassGain;
        Parameter<Float> outGain;
        public Parameter<Boolean> active;
        public Parameter<Boolean> solo;

        public EnlightenmentBassBand(int index) {
            super(index);
        }
    }
}
