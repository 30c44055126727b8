package blob.device;

import blob.param.Parameter;
import blob.scale.Scale;
import blob.values.Value;

// Makes a device's stored parameters.
public class DeviceParameters
{
    public Parameter<Boolean> create(String key, boolean initial)
    {
        return createBoolean(key, initial);
    }

    public Parameter<Boolean> createBoolean(String key, boolean initial)
    {
        return new Value<>(key, initial, null);
    }

    public Parameter<Float> createFloat(String key, float initial, Scale scale)
    {
        return new Value<>(key, initial, scale);
    }

    public Parameter<Integer> createInt(String key, int initial)
    {
        return new Value<>(key, initial, null);
    }
}
