package blob.selection;

import blob.choice.ChoiceSet;
import blob.registry.ParameterRegistry;
import blob.param.ValueParameter;

// A stored parameter whose value is the console value of one of its choices.
public class SelectionParameter extends ValueParameter<Integer> {
    public final ChoiceSet choices;
    public final int flags;

    public SelectionParameter(ParameterRegistry registry, String key, int initial, int flags, ChoiceSet choices) {
        // Only the key and the initial value reach the parent; the other parent slots are null.
        super(key, null, null, null, initial);
        this.flags = flags;
        this.choices = choices;
    }
}
