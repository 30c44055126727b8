package blob.style;

import blob.ui.StyleClass;

/**
 * A view style: its id and the style classes it applies.
 */
public class Style {

    public String id;
    public final StyleClass[] classes;

    public final Flow flow = new Flow();

    /**
     * The same instance on every call, so changes made through it stay on this style.
     */
    public Flow flow() {
        return flow;
    }

    // How children are laid out.
    public static class Flow {
        public boolean vertical;

        public Flow vertical() {
            // Only sets the flag; clearing it takes a write to the field.
            vertical = true;
            return this;
        }
    }

    public Style(String id, StyleClass[] classes) {
        this.id = id;
        this.classes = classes;
    }
}
