package blob.catalog;

/**
 * The project's show library: categories by index.
 */
public class Library {

    private final Category[] categories;

    public Library(Category... categories) {
        this.categories = categories;
    }

    public Category getCategory(int index) {
        // An index outside the given categories throws ArrayIndexOutOfBoundsException.
        return categories[index];
    }
}
