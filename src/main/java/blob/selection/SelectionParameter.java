package blob.selection;

import blob.choice.ChoiceSet;
import blob.registry.ParameterRegistry;
import blob.values.Value;

// A stored parameter whose value is the console value of one of its choices.
public class SelectionParameter extends Value<Integer> {
    public final ChoiceSet choices;
    public final int flags;

    public SelectionParameter(ParameterRegistry registry, String key, int initial, int flags, ChoiceSet choices) {
        super(key, initial, null);
        this.flags = flags;
        this.choices = choices;
    }
}
