/*
 * An empty public interface that declares no methods.
 */
package blob.selectionapi;

public interface Highlight {
}
