/*
 * Presents a Parameter<S> as a Parameter<T> by converting in both directions. Reads and listener
 * notifications go through fromSource, and writes go through toSource: setValue, setValueQuietly,
 * setLinkedValue, setDefault and restore. The source stays the only store of the value; the
 * adapter holds just the map of listener wrappers. Key, resolver, incoming messages, range,
 * labels, reset and serialize go straight to the source without conversion. Subclasses supply the
 * two conversions, which must invert each other for a written value to read back the same.
 */
package blob.adapter;

import blob.label.Label;
import blob.message.Message;
import blob.param.Parameter;
import blob.param.ParameterListener;
import blob.range.Range;
import blob.resolve.Resolver;
import java.util.HashMap;
import java.util.Map;

// A view of a parameter whose values are mapped on the way out (fromSource) and in (toSource).
public abstract class ParameterAdapter<S, T> implements Parameter<T> {
    protected final Parameter<S> source;
    /**
     * Maps each caller's listener to the wrapper registered on the source, so removeListener can
     * find and detach that same wrapper.
     */
    private final Map<ParameterListener<T>, ParameterListener<S>> listeners = new HashMap<>();

    public ParameterAdapter(Parameter<S> source) {
        this.source = source;
    }

    public abstract T fromSource(S value);

    public abstract S toSource(T value);

    @Override
    public T getValue() {
        return fromSource(source.getValue());
    }

    @Override
    public void setValue(T value, Object origin) {
        // Converts first, then the source stores and notifies; origin passes through unchanged.
        source.setValue(toSource(value), origin);
    }

    @Override
    public void setValueQuietly(T value, Object origin) {
        source.setValueQuietly(toSource(value), origin);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void setLinkedValue(T value, Object origin, Parameter<T> linked) {
        // The raw cast lets a Parameter<T> be passed where the source expects Parameter<S>; linked
        // itself is not converted.
        source.setLinkedValue(toSource(value), origin, (Parameter) linked);
    }

    @Override
    public void addListener(ParameterListener<T> listener) {
        // On every source change the wrapper converts the new value through fromSource before
        // calling the caller's listener, and passes origin on unchanged.
        ParameterListener<S> mapped = (value, origin) -> listener.dataChanged(fromSource(value), origin);
        listeners.put(listener, mapped);
        source.addListener(mapped);
    }

    @Override
    public void removeListener(ParameterListener<T> listener) {
        // Removing a listener that was never added finds no wrapper and does nothing.
        ParameterListener<S> mapped = listeners.remove(listener);
        if (mapped != null) {
            source.removeListener(mapped);
        }
    }

    @Override
    public String getKey() {
        return source.getKey();
    }

    @Override
    public Resolver getResolver() {
        return source.getResolver();
    }

    @Override
    public void setResolver(Resolver resolver) {
        source.setResolver(resolver);
    }

    @Override
    public void receive(Message message) {
        source.receive(message);
    }

    @Override
    public void setDefault(T value) {
        source.setDefault(toSource(value));
    }

    /**
     * The range is the source's and is in source units; it is not mapped through fromSource.
     */
    @Override
    public Range getRange() {
        return source.getRange();
    }

    @Override
    public Label[] getLabels() {
        return source.getLabels();
    }

    @Override
    public void reset() {
        source.reset();
    }

    @Override
    public void restore(T value) {
        source.restore(toSource(value));
    }

    @Override
    public byte[] serialize() {
        return source.serialize();
    }
}
