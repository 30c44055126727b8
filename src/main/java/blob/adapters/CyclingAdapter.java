package blob.adapters;

import blob.parameters.Parameter;

// Shows an integer parameter as a control that cycles through its values.
public class CyclingAdapter {
    public final Parameter<Integer> parameter;

    /**
     * Keeps the parameter it was given; it holds no value of its own.
     */
    public CyclingAdapter(Parameter<Integer> parameter) {
        this.parameter = parameter;
    }
}
