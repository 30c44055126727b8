package blob.binding;

import blob.style.Style;

/**
 * A value shown in the view, with the style it is shown in.
 */
public class Property<T> {

    public T value;
    public Style style;

    /**
     * Both fields are public and mutable; the view reads whatever is set.
     */
    public Property(T value, Style style) {
        this.value = value;
        this.style = style;
    }
}
