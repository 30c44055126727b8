/*
 * A device configuration that holds only a mutable name.
 */
package blob.devices;

public class DeviceConfig {
    public String name;

    public DeviceConfig(String name) {
        this.name = name;
    }
}
