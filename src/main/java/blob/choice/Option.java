/*
 * Immutable pairing of a value with an integer id. The private constructor means it is made only
 * through of().
 */
package blob.choice;

/**
 * A value with its id.
 */
public final class Option<T> {
    public final T value;
    public final int id;

    private Option(T value, int id) {
        this.value = value;
        this.id = id;
    }

    public static <T> Option<T> of(T value, int id) {
        return new Option<>(value, id);
    }
}
