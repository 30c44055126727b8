package blob.widget;

import blob.param.Parameter;
import blob.window.Frame;

// A titled on/off box bound to a value.
public class CheckBox {
    public final String title;
    public Parameter<Boolean> value;

    /**
     * The frame is not kept; value stays null until bind is called.
     */
    public CheckBox(Frame frame, String title) {
        this.title = title;
    }

    public void bind(Parameter<Boolean> value) {
        this.value = value;
    }
}
