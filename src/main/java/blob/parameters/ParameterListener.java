/*
 * Receives a parameter's new value and the extra argument of its change.
 */
package blob.parameters;

public interface ParameterListener<T> {
    void dataChanged(T newValue, Object extra);
}
