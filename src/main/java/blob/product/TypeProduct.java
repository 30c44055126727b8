/*
 * A product for a single mixer product type, with its id used as its name too; it matches only
 * that exact type number.
 */
package blob.product;

// The licence for one mixer product type.
public class TypeProduct extends Product
{
    public final int productType;

    public TypeProduct(String id, int productType)
    {
        super(id, id);
        this.productType = productType;
    }

    @Override
    public boolean matchesType(int productType)
    {
        return this.productType == productType;
    }
}
