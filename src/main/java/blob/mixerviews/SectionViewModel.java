/*
 * View model variant adding nothing beyond forwarding the mixer device.
 */
package blob.mixerviews;

import blob.device.Device;

public class SectionViewModel extends MixerViewModel {
    public SectionViewModel(Device<?> mixer) {
        super(mixer);
    }
}
