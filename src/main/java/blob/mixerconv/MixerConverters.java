/*
 * Converters subclass that keeps the device it was constructed for in a final field.
 */
package blob.mixerconv;

import blob.device.Device;
import blob.conversion.Converters;

public class MixerConverters extends Converters {
    public final Device<?> device;

    public MixerConverters(Device<?> device) {
        this.device = device;
    }
}
