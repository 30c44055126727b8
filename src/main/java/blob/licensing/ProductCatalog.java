/*
 * Builds the product list that license checks match against, with lookups over it. allProducts
 * creates a fresh list on every call: one TypeProduct per numeric product type, with two for type
 * 8, one ExtraProduct and the four everythingPacks bundles. productsFor and findProduct filter
 * that list by type or id, and matchingEntries works the other way, from a product to the device
 * models whose type it matches.
 */
package blob.licensing;

import blob.annotation.Keep;
import blob.device.Device;
import blob.device.DeviceFamily;
import blob.device.DeviceModel;
import blob.product.BundleProduct;
import blob.product.ExtraProduct;
import blob.product.Product;
import blob.product.TypeProduct;
import blob.strings.StringCodec;

import java.util.ArrayList;
import java.util.List;

@Keep
public final class ProductCatalog
{
    /**
     * null gives an empty list. Otherwise every model in every family of the registry is tested,
     * in registry order.
     */
    public static List<Device> matchingEntries(Product product)
    {
        List<Device> result = new ArrayList<>();

        if (product == null) {
            return result;
        }

        for (DeviceFamily group : DeviceModel.registry().families) {
            for (DeviceModel entry : group.models) {
                if (product.matchesType(entry.getProductType())) {
                    result.add(entry);
                }
            }
        }

        return result;
    }
    
    /**
     * Can return several products for one type. For 8 it returns both TypeProduct entries, plus
     * any other product whose matchesType accepts 8.
     */
    public static List<Product> productsFor(int productType)
    {
        List<Product> result = new ArrayList<>();

        for (Product product : allProducts()) {
            if (product.matchesType(productType)) {
                result.add(product);
            }
        }

        return result;
    }

    /**
     * Returns the first product in allProducts order whose matchesId accepts the name, or null.
     * Order decides the result when ids overlap.
     */
    public static Product findProduct(String name)
    {
        for (Product product : allProducts()) {
            if (product.matchesId(name)) {
                return product;
            }
        }

        return null;
    }

    /**
     * The four bundles share name, id and description and differ only in a key built from
     * bundleKeyPrefix and a decoded suffix. hasEverything needs a license matching any one of
     * them.
     */
    public static List<Product> everythingPacks()
    {
        List<Product> packs = new ArrayList<>();

        packs.add(new BundleProduct(
                "Everything Pack",
                Texts.bundleId(),
                Texts.bundleKeyPrefix() + StringCodec.decode(".2t", -0x15),
                "All mixers"));
        packs.add(new BundleProduct(
                "Everything Pack",
                Texts.bundleId(),
                Texts.bundleKeyPrefix() + StringCodec.decode(".7x", -0x0b),
                "All mixers"));
        packs.add(new BundleProduct(
                "Everything Pack",
                Texts.bundleId(),
                Texts.bundleKeyPrefix() + StringCodec.decode(".4n", -0x01),
                "All mixers"));
        packs.add(new BundleProduct(
                "Everything Pack",
                Texts.bundleId(),
                Texts.bundleKeyPrefix() + StringCodec.decode(".3o", -0x02),
                "All mixers"));

        return packs;
    }

    /**
     * Package-private and rebuilt on each call, so a caller that changes the returned list does
     * not affect later calls.
     */
    static List<Product> allProducts()
    {
        List<Product> products = new ArrayList<>();

        // Names come from Texts, and the number is the product type that matchesType compares
        // against. Entries are not in type order, and findProduct returns the first match in this
        // order.
        products.add(new TypeProduct(Texts.typeName0(), 0));
        products.add(new TypeProduct(Texts.typeName2(), 2));
        products.add(new TypeProduct(Texts.typeName4(), 4));
        products.add(new TypeProduct(Texts.typeName1(), 1));
        products.add(new TypeProduct(Texts.typeName24(), 24));
        products.add(new TypeProduct(Texts.typeName5(), 5));
        products.add(new TypeProduct(Texts.typeName3(), 3));
        products.add(new TypeProduct(Texts.typeName8(), 8));
        products.add(new TypeProduct(Texts.typeName8Alt(), 8));
        products.add(new TypeProduct(Texts.typeName12(), 12));
        products.add(new TypeProduct(Texts.typeName6(), 6));
        products.add(new TypeProduct(Texts.typeName9(), 9));
        products.add(new TypeProduct(Texts.typeName11(), 11));
        products.add(new TypeProduct(Texts.typeName10(), 10));
        products.add(new TypeProduct(Texts.typeName13(), 13));
        products.add(new TypeProduct(Texts.typeName14(), 14));
        products.add(new TypeProduct(Texts.typeName20(), 20));
        products.add(new TypeProduct(Texts.typeName15(), 15));
        products.add(new TypeProduct(Texts.typeName25(), 25));
        products.add(new TypeProduct(Texts.typeName26(), 26));
        products.add(new TypeProduct(Texts.typeName16(), 16));
        products.add(new TypeProduct(Texts.typeName17(), 17));
        products.add(new TypeProduct(Texts.typeName18(), 18));
        products.add(new TypeProduct(Texts.typeName19(), 19));
        products.add(new TypeProduct(Texts.typeName21(), 21));
        products.add(new TypeProduct(Texts.typeName22(), 22));
        products.add(new TypeProduct(Texts.typeName23(), 23));
        products.add(new ExtraProduct(Texts.rfIntegrationName(), "RF Integration"));
        // The bundles are added last, so findProduct reaches every type product before them.
        products.addAll(everythingPacks());

        return products;
    }
}
