/*
 * Builds the parameter layout for a four-band limiter on a channel. buildParams creates one
 * LimiterBand per section index 0 to 3 and fills it with toggles and ranges read from the owner
 * channel's section of the same index. Each band is added to a single typed group, and that group
 * is registered once with a grouped view. The name and category are fixed strings.
 */
package blob.presets;

import blob.effects.ChannelGroup;
import blob.menu.MenuBase;
import blob.menu.TypedGroup;
import blob.mixer.MixerEnums;
import blob.view.ViewType;

public final class ChannelLimiter extends EffectModule {

    protected ChannelLimiter(Channel owner) {
        super(owner);
    }

    @Override
    public final void buildParams() {
        var collection = new TypedGroup<>(ChannelGroup.class);
        // Four iterations. Section i of the owner and band i share the same index, so band
        // numbering follows the channel's section numbering.
        for (int i = 0; i < 4; i++) {
            MenuBase band = new LimiterBand(i);
            var slot = owner.section(i);
            // The enable toggle is keyed by the MixerEnums.ON constant, while the other entries
            // use plain string keys.
            band.put(MixerEnums.ON, slot.param("on").toggle("On"));
            band.put("mode", slot.param("mode").toggle("Brickwall"));
            band.put("inputGain", slot.param("inputGain").range("Input Gain", -20, 40, 0.01f, false, " dB", 2, 0.5f));
            band.put("thresholdLo", slot.param("thresholdLo").range("Threshold", -30, 24, 0.01f, false, " dB", 2, 0.5f));
            band.put("attackLo", slot.param("attackLo").range("Attack", 0.4f, 200, .1f, false, " ms", 1, 0.5f));
            band.put("releaseLo", slot.param("releaseLo").range("Release", 10, 2000, .1f, false, " ms", 1, 0.5f));
            band.put("xoverEnable", slot.param("xoverEnable").toggle("X-Over"));
            // The crossover passes 400 and true in the positions where the dB and ms ranges pass a
            // small step and false, the same pattern as the Chorus and Flanger rates.
            band.put("xover", slot.param("xover").range("Crossover", 16, 25000, 400, true, " Hz", 2, 0.5f));
            // The Hi threshold, attack and release reuse the Lo ranges and labels exactly, so the
            // two sets look the same on screen and differ only by key.
            band.put("thresholdHi", slot.param("thresholdHi").range("Threshold", -30, 24, 0.01f, false, " dB", 2, 0.5f));
            band.put("attackHi", slot.param("attackHi").range("Attack", 0.4f, 200, .1f, false, " ms", 1, 0.5f));
            band.put("releaseHi", slot.param("releaseHi").range("Release", 10, 2000, .1f, false, " ms", 1, 0.5f));
            band.put("kneeType", slot.param("kneeType").toggle("Soft"));
            band.put("outputGain", slot.param("outputGain").range("Output Gain", -20, 0, 0.01f, false, " dB", 2, 0.5f));
            band.put("attack", slot.param("attack").range("Attack", 0.05f, 1, .01f, false, " ms", 2, 0.5f));
            band.put("release", slot.param("release").range("Release", 10, 500, .1f, false, " ms", 1, 0.5f));
            collection.addChild(band, false);
        }
        // The group is added once, after the loop, so it already holds all four bands.
        this.addGroup(collection, ViewType.GROUPED);
    }

    @Override
    public final String getName() {
        return "Channel Limiter";
    }

    @Override
    public final String getCategory() {
        return "Dynamics";
    }


    /**
     * Entry subtype that only passes the band index to ChannelGroup.Entry and adds no state of its
     * own.
     */
    public static final class LimiterBand extends ChannelGroup.Entry {

        public LimiterBand(int index) {
            super(index);
        }
    }
}
