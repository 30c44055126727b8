/*
 * A minimal value holder, read with value and written with a source.
 */
package blob.params;

public interface Parameter<T> {
    T value();

    void set(T value, Object source);
}
