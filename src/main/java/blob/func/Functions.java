/*
 * Holds a two-argument function interface that returns a result.
 */
package blob.func;

public final class Functions {
    public interface Fn2<R, A, B> {
        R apply(A a, B b);
    }
}
