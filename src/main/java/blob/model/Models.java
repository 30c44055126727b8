/*
 * Static helpers: text returns its argument as is, and property wraps a value and style in a new
 * Property.
 */
package blob.model;

import blob.binding.Property;
import blob.style.Style;

public final class Models {

    public static String text(String text) {
        return text;
    }

    public static <T> Property<T> property(T value, Style style) {
        return new Property<>(value, style);
    }
}
