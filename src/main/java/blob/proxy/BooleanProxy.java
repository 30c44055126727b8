package blob.proxy;

import blob.binding.LinkedParameter;
import blob.param.Parameter;

// A boolean parameter that passes everything to the one it wraps.
public class BooleanProxy extends LinkedParameter<Boolean> {

    /**
     * The null second argument goes unchanged to LinkedParameter.
     */
    public BooleanProxy(Parameter<Boolean> target) {
        super(target, null);
    }

    @Override
    public String getKey() {
        // Asks the target on every call, so a change to the target's key shows here.
        return target.getKey();
    }
}
