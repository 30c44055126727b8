/*
 * Holds callback interfaces taking one, two or three arguments, with no result.
 */
package blob.func;

public final class Callbacks {
    private Callbacks() {}

    public interface Action1<A> {
        void exec(A a);
    }

    public interface Action2<A, B> {
        void exec(A a, B b);
    }

    public interface Action3<A, B, C> {
        void exec(A a, B b, C c);
    }
}
