/*
 * Turns one fixed parameter key into a parameter of the wanted kind (a toggle, a linear or log
 * range, a choice, a scale or another range) by handing the key and the settings to
 * ValueParameter.
 */
package blob.presets;

import blob.choice.ChoiceSet;
import blob.param.Parameter;
import blob.param.ValueParameter;
import blob.range.Range;
import blob.range.RangeSpec;
import blob.scale.Scale;

/**
 * Makes the parameter for one console parameter name of a channel section or preset slot.
 */
public final class ParamBuilder {
    /**
     * Full console path: the section path, then "/" and the parameter name, as Section.param
     * builds it.
     */
    private final String key;

    ParamBuilder(String key) {
        this.key = key;
    }

    public Parameter<Boolean> toggle(String label) {
        return ValueParameter.toggle(key, label);
    }

    /**
     * The eight arguments are packed into a RangeSpec; with log set, step is read as a step count,
     * not a step size.
     */
    public Parameter<Float> range(String label, float min, float max, float step, boolean log, String unit, int decimals, float defaultValue) {
        return ValueParameter.ranged(key, new RangeSpec(min, max, step, log, unit, decimals, label, defaultValue));
    }

    public Parameter<Integer> choice(ChoiceSet choices) {
        return ValueParameter.choice(key, choices);
    }

    public Parameter<Float> scaled(Scale scale) {
        return ValueParameter.ranged(key, scale);
    }

    public Parameter<Float> mapped(Range range) {
        return ValueParameter.ranged(key, range);
    }
}
