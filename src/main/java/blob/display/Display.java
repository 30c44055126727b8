/*
 * Marker interface for displays; it declares no methods.
 */
package blob.display;

public interface Display {
}
