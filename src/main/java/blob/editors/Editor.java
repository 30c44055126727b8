/*
 * Marker interface for editors; it declares no methods.
 */
package blob.editors;

public interface Editor {
}
