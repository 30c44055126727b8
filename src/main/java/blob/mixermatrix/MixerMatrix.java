/*
 * Matrix holding the device and parameter registry it is built for, taken in that order; it adds
 * no behaviour beyond keeping them.
 */
package blob.mixermatrix;

import blob.device.Device;
import blob.registry.ParameterRegistry;
import blob.matrix.Matrix;

public class MixerMatrix implements Matrix {
    public final Device<?> device;
    public final ParameterRegistry registry;

    public MixerMatrix(Device<?> device, ParameterRegistry registry) {
        this.device = device;
        this.registry = registry;
    }
}
