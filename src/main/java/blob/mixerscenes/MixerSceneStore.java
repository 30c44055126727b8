/*
 * Scene store holding only the device it belongs to; it adds no behaviour.
 */
package blob.mixerscenes;

import blob.device.Device;
import blob.scenes.SceneStore;

public class MixerSceneStore implements SceneStore {
    public final Device<?> device;

    public MixerSceneStore(Device<?> device) {
        this.device = device;
    }
}
