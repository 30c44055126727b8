/*
 * Immutable record of what one strip slot drives: its input, its level, pan and trim parameters,
 * and its source input. Any field may be null.
 */
package blob.binding;

import blob.inputs.Input;
import blob.params.Parameter;

// What one strip slot controls; empty() binds nothing.
public class StripBinding {
    public final Input input;
    public final Parameter<?> level;
    public final Parameter<?> pan;
    public final Parameter<?> trim;
    public final Input source;

    public StripBinding(Input input, Parameter<?> level, Parameter<?> pan, Parameter<?> trim, Input source) {
        this.input = input;
        this.level = level;
        this.pan = pan;
        this.trim = trim;
        this.source = source;
    }

    public static StripBinding empty() {
        // Sets every field null, so callers must null-check each member before use.
        return new StripBinding(null, null, null, null, null);
    }
}
