/*
 * An empty class with no fields or methods.
 */
package blob.models;

public class DeviceModel {
}
