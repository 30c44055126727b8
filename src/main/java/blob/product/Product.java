/*
 * Base for licensable products. Each subclass decides which mixer product types it covers, while
 * by default a licence id is matched against id and a product name against name.
 */
package blob.product;

// A licensable product; a licence's productId names one.
public abstract class Product
{
    public final String id;
    public final String name;

    protected Product(String id, String name)
    {
        this.id = id;
        this.name = name;
    }

    public abstract boolean matchesType(int productType);

    public boolean matchesId(String productId)
    {
        return id.equals(productId);
    }

    public boolean appliesTo(String productName)
    {
        return name.equals(productName);
    }
}
