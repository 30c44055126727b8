/*
 * Holds Creator, a one-argument factory that builds an R from an A.
 */
package blob.util;

public final class Functions {
    public interface Creator<R, A> {
        R create(A arg);
    }
}
