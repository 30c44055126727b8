/*
 * Each factory method wraps a key and an initial value in a ValueParameter, and only createFloat
 * passes a scale.
 */
package blob.device;

import blob.param.Parameter;
import blob.scale.Scale;
import blob.param.ValueParameter;

// Makes a device's stored parameters.
public class DeviceParameters
{
    /**
     * Delegates to createBoolean, so both give the same kind of parameter.
     */
    public Parameter<Boolean> create(String key, boolean initial)
    {
        return createBoolean(key, initial);
    }

    public Parameter<Boolean> createBoolean(String key, boolean initial)
    {
        return new ValueParameter<>(key, null, null, null, initial);
    }

    public Parameter<Float> createFloat(String key, float initial, Scale scale)
    {
        return new ValueParameter<>(key, null, scale, null, initial);
    }

    public Parameter<Integer> createInt(String key, int initial)
    {
        return new ValueParameter<>(key, null, null, null, initial);
    }
}
