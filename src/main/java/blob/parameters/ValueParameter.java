/*
 * Keeps a value and a default that starts equal to it. setValue runs the value through each
 * constraint in order and drops the result if it equals the current value; otherwise it stores the
 * value and notifies the listeners. applyConsoleValue and reset go through setValue with a null
 * extra, so they count as console changes. restore writes the field with no constraints and no
 * listeners.
 */
package blob.parameters;

import blob.constraints.Constraint;
import blob.editors.Editor;
import blob.formats.Formatter;
import blob.messages.Message;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

// A console value held in memory; changes pass the constraints and then reach the listeners.
public class ValueParameter<T> implements Parameter<T> {
    private final String key;
    private final Constraint[] constraints;
    /**
     * Copy-on-write iteration lets listeners unsubscribe while being notified without disturbing
     * the loop.
     */
    private final List<ParameterListener<T>> listeners = new CopyOnWriteArrayList<>();
    public final float[] range;
    private T value;
    private T defaultValue;
    private Editor editor;

    public ValueParameter(String key, T value, float[] range, Constraint... constraints) {
        this.key = key;
        this.value = value;
        this.defaultValue = value;
        this.range = range;
        this.constraints = constraints;
    }

    @Override
    public Editor getEditor() {
        return editor;
    }

    @Override
    public void setEditor(Editor editor) {
        this.editor = editor;
    }

    @Override
    public String getKey() {
        return key;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void applyConsoleValue(Message value) {
        setValue((T) value.payload, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setValue(T next, Object extra) {
        // Each constraint gets the previous one's result; with no constraints, next passes
        // unchanged.
        for (var c : constraints) next = (T) c.apply(next);
        // Objects.equals accepts null on either side, so setting null when the value is already
        // null notifies no one.
        if (Objects.equals(value, next)) return;
        value = next;
        for (var l : listeners) l.dataChanged(next, extra);
    }

    @Override
    public void updateValue(T next, Object extra) {
        setValue(next, extra);
    }

    @Override
    public void notifyChanged(T previous, T next, Parameter<T> source) {
        // This stores nothing; listeners get next, with the source parameter as the extra.
        for (var l : listeners) l.dataChanged(next, source);
    }

    @Override
    public void setDefault(T value) {
        defaultValue = value;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public Formatter getFormatter() {
        return null;
    }

    @Override
    public Constraint[] getConstraints() {
        return constraints;
    }

    @Override
    public void addListener(ParameterListener<T> listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(ParameterListener<T> listener) {
        listeners.remove(listener);
    }

    @Override
    public void reset() {
        // The default goes through the constraints again and notifies only if the value differs.
        setValue(defaultValue, null);
    }

    @Override
    public void restore(T value) {
        this.value = value;
    }

    @Override
    public byte[] toBytes() {
        // String.valueOf gives the text form, so a null value becomes the bytes of "null".
        return String.valueOf(value).getBytes(StandardCharsets.UTF_8);
    }
}
