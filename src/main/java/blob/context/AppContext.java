package blob.context;

/**
 * Declares nothing and holds no state of its own.
 */
public class AppContext {
}
