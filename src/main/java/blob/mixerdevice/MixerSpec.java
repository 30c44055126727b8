/*
 * Wraps a device spec of any type parameter in one final field.
 */
package blob.mixerdevice;

import blob.devices.DeviceSpec;

public class MixerSpec {
    public final DeviceSpec<?> spec;

    public MixerSpec(DeviceSpec<?> spec) {
        this.spec = spec;
    }
}
