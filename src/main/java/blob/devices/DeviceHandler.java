/*
 * Marker interface for device handlers; it declares no methods.
 */
package blob.devices;

public interface DeviceHandler {
}
