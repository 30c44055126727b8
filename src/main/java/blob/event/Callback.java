/*
 * Single-method callback that receives a value of type T.
 */
package blob.event;

public interface Callback<T> {
    void call(T value);
}
