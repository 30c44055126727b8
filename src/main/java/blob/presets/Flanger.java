/*
 * Builds the flat parameter set of a single flanger. Every parameter comes from the owner's
 * section 0 and is put directly on the module rather than into a grouped collection of bands, so
 * no entry class is needed. Name and category are fixed strings.
 */
package blob.presets;

import blob.mixer.MixerEnums;

public final class Flanger extends EffectModule {

    protected Flanger(Channel owner) {
        super(owner);
    }

    @Override
    public final void buildParams() {
        var slot = owner.section(0);
        this.put(MixerEnums.ON, slot.param("on").toggle("On"));
        this.put("delay", slot.param("delay").range("Delay", 0.1f, 10, 0.1f, false, " ms", 1, 0.5f));
        this.put("feedback", slot.param("feedback").range("Feedback", -100, 100, 0.01f, false, " %", 2, 0.5f));
        // ON, gain and mix are keyed by MixerEnums constants, as in the other modules, while every
        // other key here is a plain string.
        this.put(MixerEnums.GAIN, slot.param("outputGain").range("Gain", -20, 20, 1, false, " dB", 0, 0.5f));
        // Mix passes 1 as its last argument, where the other ranges in this module pass 0.5.
        this.put(MixerEnums.MIX, slot.param("mix").range("Mix", 0, 100, 1f, false, " %", 0, 1));
        this.put("phaseInvert", slot.param("phaseInvert").toggle("Invert"));
        this.put("depth", slot.param("depth").range("Depth", 0, 100, 1f, false, " %", 0, 0.5f));
        // Rate spans 0.01 to 50 Hz and passes 400 and true, the same argument pattern as the two
        // damping frequencies below.
        this.put("rate", slot.param("rate").range("Rate", 0.01f, 50, 400, true, " Hz", 2, 0.5f));
        this.put("lfoShape", slot.param("lfoShape").range("LFO Shape", 0, 100, 1f, false, " %", 0, 0.5f));
        // Spread runs from 0 to 180 with an empty unit suffix.
        this.put("spread", slot.param("spread").range("Spread", 0, 180, 0.1f, false, "", 1, 0.5f));
        this.put("thruZero", slot.param("thruZero").toggle("thruZero"));
        this.put("lfDampFreq", slot.param("lfDampFreq").range("Lo Damp", 20, 1000, 400, true, " Hz", 0, 0.5f));
        this.put("hfDampFreq", slot.param("hfDampFreq").range("Hi Damp", 1000, 20000, 400, true, " Hz", 0, 0.5f));
        this.put("lowEqGain", slot.param("lowEqGain").range("Lo EQ Gain", -12, 12, 1, false, " dB", 0, 0.5f));
        this.put("highEqGain", slot.param("highEqGain").range("Hi EQ Gain", -12, 12, 1, false, " dB", 0, 0.5f));
    }

    @Override
    public final String getName() {
        return "Flanger";
    }

    @Override
    public final String getCategory() {
        return "Modulation";
    }
}
