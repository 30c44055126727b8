package blob.parameters;

import blob.constraints.Constraint;
import blob.editors.Editor;
import blob.formats.Formatter;
import blob.messages.Message;

// A console value; a non-null extra marks a local change, null one that came from the console.
public interface Parameter<T> {
    /**
     * The editor attached to this value, if any.
     */
    Editor getEditor();

    void setEditor(Editor editor);

    String getKey();

    /**
     * Applies a value that came from the console.
     */
    void applyConsoleValue(Message value);

    /**
     * extra reaches the listeners: null marks a console value, non-null a local change.
     */
    void setValue(T value, Object extra);

    void updateValue(T value, Object extra);

    void notifyChanged(T previous, T next, Parameter<T> source);

    void setDefault(T value);

    T getValue();

    Formatter getFormatter();

    Constraint[] getConstraints();

    void addListener(ParameterListener<T> listener);

    void removeListener(ParameterListener<T> listener);

    void reset();

    void restore(T value);

    byte[] toBytes();
}
