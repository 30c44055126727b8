package blob.controls;

import blob.params.Parameter;

/**
 * Shows a console bypass flag as "On": the value is negated both ways.
 */
public final class Bypass implements Parameter<Boolean> {
    private final Parameter<Boolean> target;

    public Bypass(Parameter<Boolean> target) {
        this.target = target;
    }

    @Override
    public Boolean value() {
        // A null target value throws NullPointerException when it is negated.
        return !target.value();
    }

    @Override
    public void set(Boolean value, Object source) {
        // A null value throws NullPointerException when it is negated.
        target.set(!value, source);
    }
}
