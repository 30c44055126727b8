/*
 * Marker interface for display controllers, declaring no methods.
 */
package blob.display;

public interface DisplayController {
}
