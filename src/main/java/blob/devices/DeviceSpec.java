/*
 * A named device spec, generic in T, that holds only a mutable name.
 */
package blob.devices;

public class DeviceSpec<T> {
    public String name;
}
