package blob.device;

import java.util.ArrayList;
import java.util.List;

// A supported mixer model; registry() holds the registered model families.
public class DeviceModel extends Device<Object>
{
    /**
     * One registry for the whole process; registry() always returns this same instance.
     */
    private static final Registry REGISTRY = new Registry();

    /**
     * Only productType is set here; every other Device field keeps its default.
     */
    public DeviceModel(int productType)
    {
        this.productType = productType;
    }

    public static Registry registry()
    {
        return REGISTRY;
    }

    public static final class Registry
    {
        /**
         * Starts empty and is final, so families can be added but the list cannot be swapped.
         */
        public final List<DeviceFamily> families = new ArrayList<>();
    }
}
