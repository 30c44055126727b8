/*
 * Stores a title, the bound Integer parameter, an enabled flag that starts true, and a width; the
 * frame passed to the constructor is not kept.
 */
package blob.picker;

import blob.param.Parameter;
import blob.window.Frame;

// Picks one option of the bound value.
public class OptionPicker {
    public final String title;
    public Parameter<Integer> value;
    public boolean enabled = true;
    public float width;

    public OptionPicker(Frame frame, String title) {
        this.title = title;
    }

    public void bind(Parameter<Integer> value) {
        this.value = value;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
