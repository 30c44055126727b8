/*
 * Marker interface for extensions; it declares no methods.
 */
package blob.extensions;

public interface Extension {
}
