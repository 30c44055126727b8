package blob.product;

// An add-on feature that covers no mixer type.
public class ExtraProduct extends Product
{
    /**
     * Name and id are kept apart, unlike TypeProduct.
     */
    public ExtraProduct(String id, String displayName)
    {
        super(id, displayName);
    }

    @Override
    public boolean matchesType(int productType)
    {
        // Never covers a mixer type, whatever the type.
        return false;
    }
}
