/*
 * A non-instantiable holder of one text style name constant.
 */
package blob.style;

public final class TextStyles {
    public static final String info = "info";

    private TextStyles() {}
}
