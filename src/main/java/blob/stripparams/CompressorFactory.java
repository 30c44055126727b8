/*
 * Builds a strip's Compressor, taking its graph from the strip UI and binding each control to a
 * console parameter keyed through strip.paths. The on switch and five rotary controls take their
 * value ranges from ranges. Knee and mode are integer parameters, each added to bindings as well
 * as to the compressor.
 */
package blob.stripparams;

import blob.adapters.CyclingAdapter;
import blob.components.ComponentFactory;
import blob.components.Compressor;
import blob.strip.ChannelStrip;

public final class CompressorFactory extends ComponentFactory<Compressor, ChannelStrip> {
    public CompressorFactory(ChannelStrip strip) {
        super(strip);
    }

    public final Compressor build() {
        var compressor = new Compressor();
        compressor.graph = strip.ui.compressorGraph;
        compressor.setIn(switchParameter(strip.paths.path("enPPCSwitchMessage", "enCompLimIn"), false));
        compressor.setThreshold(rotaryParameter(strip.paths.path("enPPCRotaryMessage", "enCompLimThreshold"), ranges.threshold));
        compressor.setRatio(rotaryParameter(strip.paths.path("enPPCRotaryMessage", "enComLimRatio"), ranges.ratio));
        compressor.setAttackTime(rotaryParameter(strip.paths.path("enPPCRotaryMessage", "enCompLimAttackTime"), ranges.attackTime));
        compressor.setReleaseTime(rotaryParameter(strip.paths.path("enPPCRotaryMessage", "enCompLimReleaseTime"), ranges.releaseTime));
        compressor.setMakeUpGain(rotaryParameter(strip.paths.path("enPPCRotaryMessage", "enDynamicsOverallMakeUpGain"), ranges.makeUpGain));
        // The lambda defers reading ranges.kneeCycle until the choices are asked for;
        // CyclingAdapter turns the integer into the knee control.
        var param = integers.create(strip.paths.path("enPPCIntegerMessage", "enCompLimKneeCycle"), 0, () -> ranges.kneeCycle);
        compressor.setKnee(new CyclingAdapter(param));
        bindings.add(param);
        // Model id 0 reads enCompDetectorMode and every other model reads enCompStyle; both take
        // their choices from ranges.get with compMode.
        param = integers.create(strip.paths.path("enPPCIntegerMessage", strip.paths.strip.model.id == 0 ? "enCompDetectorMode" : "enCompStyle"), 0, () -> ranges.get("compMode"));
        compressor.setMode(param);
        bindings.add(param);
        return compressor;
    }
}
