package blob.product;

import blob.device.DeviceFamily;
import blob.device.DeviceModel;

// A bundle covering every registered mixer model; bundles share an id, a licence names one by its key.
public class BundleProduct extends Product
{
    /**
     * Licences name a bundle by this key, not by id, because bundles share one id.
     */
    public final String productKey;
    public final String description;

    public BundleProduct(String name, String id, String productKey, String description)
    {
        super(id, name);
        this.productKey = productKey;
        this.description = description;
    }

    @Override
    public boolean matchesType(int productType)
    {
        // Covers any type that some registered model reports; gives false when the registry has no
        // models.
        for (DeviceFamily family : DeviceModel.registry().families)
            for (DeviceModel model : family.models)
                if (model.getProductType() == productType)
                    return true;
        return false;
    }

    @Override
    public boolean matchesId(String productId)
    {
        // Compares productKey, not id, so bundles sharing an id stay apart.
        return productKey.equals(productId);
    }
}
