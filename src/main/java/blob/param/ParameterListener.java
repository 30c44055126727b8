/*
 * Receives a parameter's new value and the origin passed with the change.
 */
package blob.param;

public interface ParameterListener<T> {
    void dataChanged(T value, Object origin);
}
