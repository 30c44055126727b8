package blob.routing;

import blob.parameters.Parameter;
import blob.parameters.ValueParameter;

// A route picked by type and index, each a parameter that starts at the given value.
public class RouteSelector extends Route {
    private final Parameter<Integer> type;
    private final Parameter<Integer> index;
    public final String label;

    public RouteSelector(Parameter<Integer> type, Parameter<Integer> index, String label) {
        // Only the current values are taken, so later changes to the given parameters do not reach
        // this selector, nor the other way round.
        this.type = new ValueParameter<>(null, type.getValue(), null);
        this.index = new ValueParameter<>(null, index.getValue(), null);
        this.label = label;
    }

    public Parameter<Integer> type() {
        return type;
    }

    public Parameter<Integer> index() {
        return index;
    }
}
