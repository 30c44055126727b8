package blob.protocol;

// A session with a mixer, sending S and receiving R.
public interface Connection<S, R> {
}
