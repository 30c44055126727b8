/*
 * Binds one key to a set of parameter factories. Each method passes that key, with a label, a
 * numeric range, a curve, a range or a choice set, to a ValueParameter factory. One instance can
 * therefore make several kinds of parameter for the same key.
 */
package blob.controls;

import blob.choice.ChoiceSet;
import blob.choices.Choices;
import blob.curves.Curve;
import blob.param.ValueParameter;
import blob.params.Parameter;
import blob.range.RangeSpec;
import blob.scale.Range;

/**
 * Makes the parameter for one console parameter name of a preset slot (time curves included).
 */
public final class TimeParameter {
    private final String key;

    public TimeParameter(String key) {
        this.key = key;
    }

    public Parameter<Boolean> toggle(String label) {
        return ValueParameter.toggle(key, label);
    }

    public Parameter<Float> numeric(String label, float min, float max, float step, boolean log, String unit, int decimals, float defaultValue) {
        // Delegates to the full overload with flags set to 0.
        return numeric(label, min, max, step, log, unit, decimals, defaultValue, 0);
    }

    public Parameter<Float> numeric(String label, float min, float max, float step, boolean log, String unit, int decimals, float defaultValue, int flags) {
        RangeSpec r = new RangeSpec(min, max, step, log, unit, decimals, label, defaultValue);
        // RangeSpec takes no flags argument, so flags are set on the built spec before the
        // parameter is made from it.
        r.flags = flags;
        return ValueParameter.ranged(key, r);
    }

    public Parameter<Float> withCurve(Curve curve) {
        return ValueParameter.ranged(key, curve);
    }

    public Parameter<Float> withRange(Range range) {
        return ValueParameter.ranged(key, range);
    }

    public Parameter<Integer> choice(ChoiceSet choices) {
        return ValueParameter.choice(key, choices);
    }

    public Parameter<Integer> labeledChoice(Choices.Labeled choices) {
        return ValueParameter.choice(key, choices);
    }
}
