package blob.params;

import blob.binding.Property;
import blob.mixer.Node;

/**
 * A group of parameters at one index, enabled together.
 */
public class ParameterGroup implements Node {

    public int index;
    /**
     * Null until assigned; getEnabled then returns null.
     */
    public Property<Boolean> enabled;

    @Override
    public Property<Boolean> getEnabled() {
        return enabled;
    }

    @Override
    public int getIndex() {
        return index;
    }
}
