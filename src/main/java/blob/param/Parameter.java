/*
 * Declares a listenable value with get and set and listener registration; the other members are
 * defaults. get, set, setLinkedValue and setValueQuietly all forward to setValue, so an
 * implementation that overrides only setValue routes them through it. The range, scale, key,
 * resolver and labels lookups default to null, serialize defaults to an empty array, and the other
 * void defaults do nothing.
 */
package blob.param;

public interface Parameter<T> {
    T getValue();

    void setValue(T value, Object origin);

    void addListener(ParameterListener<T> listener);

    void removeListener(ParameterListener<T> listener);

    default blob.range.Range getRange() {
        return null;
    }

    default blob.scale.Scale getScale() {
        return null;
    }

    default T get() {
        return getValue();
    }

    default void set(T value, Object origin) {
        setValue(value, origin);
    }

    default String getKey() {
        return null;
    }

    default blob.resolve.Resolver getResolver() {
        return null;
    }

    default void setResolver(blob.resolve.Resolver resolver) {
    }

    default void receive(blob.message.Message message) {
    }

    default void setDefault(T value) {
    }

    default blob.label.Label[] getLabels() {
        return null;
    }

    default void reset() {
    }

    default void restore(T value) {
    }

    default byte[] serialize() {
        return new byte[0];
    }

    default void setLinkedValue(T value, Object origin, Parameter<T> linked) {
        setValue(value, origin);
    }

    default void setValueQuietly(T value, Object origin) {
        setValue(value, origin);
    }
}
