/*
 * Works like ParamBuilder but returns ParameterRouter values, all under one fixed key. Each method
 * hands that key and a label, a choice set or a range to ValueParameter. numeric and curvedNumeric
 * first build a RangeSpec from plain arguments.
 */
package blob.presets;

import blob.choice.ChoiceSet;
import blob.gain.GainRange;
import blob.param.ValueParameter;
import blob.range.DefaultedRange;
import blob.range.RangeSpec;
import blob.range.StepRange;
import blob.routing.ParameterRouter;
import blob.scaling.SizeScaledRange;

/**
 * Makes the parameter for one console parameter name of a parameter group.
 */
public final class RouterBuilder {
    /**
     * Group path, then "/" and the parameter name, as ParamGroup.param builds it.
     */
    private final String key;

    RouterBuilder(String key) {
        this.key = key;
    }

    public ParameterRouter<Boolean> toggle(String label) {
        return ValueParameter.toggle(key, label);
    }

    /**
     * With log set, step is a step count rather than a step size, as RangeSpec defines it.
     */
    public ParameterRouter<Float> numeric(String label, float min, float max, float step, boolean log, String unit, int decimals, float defaultValue) {
        return range(new RangeSpec(min, max, step, log, unit, decimals, label, defaultValue));
    }

    public ParameterRouter<Float> curvedNumeric(String label, float min, float max, float step, boolean log, String unit, int decimals, float defaultValue, int flags) {
        RangeSpec r = new RangeSpec(min, max, step, log, unit, decimals, label, defaultValue);
        // The flags are written into the spec before it is handed on, so they are already in place
        // when ValueParameter.ranged receives it.
        r.flags = flags;
        return range(r);
    }

    public ParameterRouter<Float> gain(GainRange range) {
        return ValueParameter.ranged(key, range);
    }

    public ParameterRouter<Integer> choice(ChoiceSet choices) {
        return ValueParameter.choice(key, choices);
    }

    /**
     * A DefaultedRange is a RangeSpec, so it goes through range unchanged.
     */
    public ParameterRouter<Float> defaultedRange(DefaultedRange range) {
        return range(range);
    }

    public ParameterRouter<Float> range(RangeSpec range) {
        return ValueParameter.ranged(key, range);
    }

    public ParameterRouter<Float> scaled(SizeScaledRange range) {
        return ValueParameter.ranged(key, range);
    }

    public ParameterRouter<Float> steps(StepRange range) {
        return ValueParameter.ranged(key, range);
    }
}
