/*
 * An empty public interface that declares no methods.
 */
package blob.strips;

public interface Strip {
}
