/*
 * View model variant that forwards the mixer and declares nothing else.
 */
package blob.mixerviews;

import blob.device.Device;

public class SmallViewModel extends MixerViewModel {
    public SmallViewModel(Device<?> mixer) {
        super(mixer);
    }
}
