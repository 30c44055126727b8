package blob.handlers;

// Receives what happens to T.
public interface Handler<T> {
}
