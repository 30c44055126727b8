package blob.adapters;

import blob.parameters.Parameter;

// Shows a boolean parameter as one of two integers.
public class BooleanIntAdapter {
    public final Parameter<Boolean> parameter;
    public final int whenTrue;
    public final int whenFalse;

    /**
     * A true value is shown as whenTrue, and a false value as whenFalse.
     */
    public BooleanIntAdapter(Parameter<Boolean> parameter, int whenTrue, int whenFalse) {
        this.parameter = parameter;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }
}
