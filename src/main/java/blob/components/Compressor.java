/*
 * Holds the parameters that a strip's compressor controls are bound to. Each setter only stores
 * its argument. Every field stays null until it is set, so readers must expect null for any part
 * that was not supplied.
 */
package blob.components;

import blob.adapters.CyclingAdapter;
import blob.parameters.Parameter;

// The compressor section of a strip and the parameters its controls show.
public class Compressor {
    public Object graph;
    public Parameter<Boolean> in;
    public Parameter<Float> threshold;
    public Parameter<Float> ratio;
    public Parameter<Float> attackTime;
    public Parameter<Float> releaseTime;
    public Parameter<Float> makeUpGain;
    /**
     * The knee is held as a CyclingAdapter rather than a Parameter, unlike the other settings
     * here.
     */
    public CyclingAdapter knee;
    public Parameter<Integer> mode;

    public void setIn(Parameter<Boolean> in) {
        this.in = in;
    }

    public void setThreshold(Parameter<Float> threshold) {
        this.threshold = threshold;
    }

    public void setRatio(Parameter<Float> ratio) {
        this.ratio = ratio;
    }

    public void setAttackTime(Parameter<Float> attackTime) {
        this.attackTime = attackTime;
    }

    public void setReleaseTime(Parameter<Float> releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setMakeUpGain(Parameter<Float> makeUpGain) {
        this.makeUpGain = makeUpGain;
    }

    public void setKnee(CyclingAdapter knee) {
        this.knee = knee;
    }

    public void setMode(Parameter<Integer> mode) {
        this.mode = mode;
    }
}
