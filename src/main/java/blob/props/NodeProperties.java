package blob.props;

import blob.params.Parameter;
import java.util.LinkedHashMap;
import java.util.Map;

// A node's name and its parameters by key.
public class NodeProperties {
    public String name;
    /**
     * Keeps insertion order; putting an existing key replaces its value but keeps its place.
     */
    public final Map<String, Parameter<?>> values = new LinkedHashMap<>();

    /**
     * Gives this back so that puts can be chained.
     */
    public NodeProperties put(String key, Parameter<?> value) {
        values.put(key, value);
        return this;
    }
}
