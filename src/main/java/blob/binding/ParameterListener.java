/*
 * Callback that receives a parameter's new value and the origin of the change.
 */
package blob.binding;

public interface ParameterListener<T> {
    void dataChanged(T value, Object origin);
}
