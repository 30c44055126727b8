package blob.binding;

import blob.params.Parameter;
import java.util.HashMap;
import java.util.Map;

// The strip that parsed items are written to; routing is null when it has no route choice.
public class StripTarget {
    public Parameter<Integer> routing;
    public Parameter<Float> level;
    public final Map<String, Parameter<?>> parameters = new HashMap<>();

    /**
     * Returns the routing field as is, so null when there is no route choice.
     */
    public Parameter<Integer> routingParameter() {
        return routing;
    }
}
