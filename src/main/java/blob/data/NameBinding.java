package blob.data;

import blob.parameters.Parameter;

// A name parameter and the context that shows it.
public class NameBinding<T> {
    public final Parameter<T> parameter;
    public final Object context;

    /**
     * Both are stored as given; null is not rejected.
     */
    public NameBinding(Parameter<T> parameter, Object context) {
        this.parameter = parameter;
        this.context = context;
    }
}
