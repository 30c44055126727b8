/*
 * Marker interface for formatters; it declares no methods.
 */
package blob.formats;

public interface Formatter {
}
