/*
 * Immutable wrapper around a style name; each call to of returns a new instance.
 */
package blob.ui;

public final class StyleClass {

    public final String name;

    private StyleClass(String name) {
        this.name = name;
    }

    public static StyleClass of(String name) {
        return new StyleClass(name);
    }
}
