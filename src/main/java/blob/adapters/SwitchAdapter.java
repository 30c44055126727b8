package blob.adapters;

import blob.parameters.Parameter;

// Shows a boolean parameter as an on/off switch.
public class SwitchAdapter {
    public final Parameter<Boolean> parameter;

    /**
     * Keeps the parameter it was given; it holds no value of its own.
     */
    public SwitchAdapter(Parameter<Boolean> parameter) {
        this.parameter = parameter;
    }
}
