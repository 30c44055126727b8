/*
 * Bundles the properties describing one parameter (value, enabled flag, fallback value and config)
 * with a parent node that supplies its index. A parameter can be built empty and attached later
 * through bind, which sets the enabled property and the parent. The listener hooks do nothing
 * here; ChannelValue overrides them to observe a data source.
 */
package blob.controls2;

import blob.binding.Property;
import blob.mixer.Node;
import blob.params.ParameterConfig;
import blob.params.ParameterGroup;

public class Parameter
        implements Node {

    /**
     * All fields are null, so isUnset is true and getIndex throws NullPointerException until bind
     * supplies a parent.
     */
    public static Parameter createEmpty() { return new Parameter(null, null, null, null, null); }


    public Property<Float> value;

    public Property<Boolean> enabled;

    public final Property<Float> fallback;

    public final ParameterConfig config;

    private Node parent;


    public Parameter(
            Node parent,
            Property<Float> value,
            Property<Boolean> enabled,
            Property<Float> fallback,
            ParameterConfig config
        ) {
        this.parent = parent;

        this.value = value;
        this.enabled = enabled;
        this.fallback = fallback;

        this.config = config;
    }


    public Property<Float> getValue() { return this.value; }

    public void addListener(ChangeListener listener) { }

    public void removeListener(ChangeListener listener) { }


    /**
     * Only enabled and parent change; value, fallback and config stay as constructed.
     */
    public final void bind(Property enabled, ParameterGroup parent) {
        this.enabled = enabled;
        this.parent = parent;
    }

    @Override
    public final Property<Boolean> getEnabled() { return this.enabled; }

    @Override
    public int getIndex() { return this.parent.getIndex(); }

    /**
     * Ignores parent, so a bound parameter whose four properties are null still counts as unset.
     */
    public final boolean isUnset() { return this.value == null && this.enabled == null && this.fallback == null && this.config == null; }

    @Override
    public boolean equals(Object object) {
        // Compares references, not contents, and leaves config and parent out; hashCode matches.
        if (!(object instanceof Parameter))
            return false;

        Parameter parameter = (Parameter) object;

        if (parameter.value == this.value &&
            parameter.enabled == this.enabled &&
            parameter.fallback == this.fallback)
            return true;

        return false;
    }

    @Override
    public int hashCode() {
        // Combines the three identity hashes with factor 31, so parameters that are equal hash
        // alike.
        return (System.identityHashCode(this.value) * 31 + System.identityHashCode(this.enabled)) * 31
                + System.identityHashCode(this.fallback);
    }

}
