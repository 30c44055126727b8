/*
 * View model variant with no members; it forwards the mixer to MixerViewModel.
 */
package blob.mixerviews;

import blob.device.Device;

public class LargeViewModel extends MixerViewModel {
    public LargeViewModel(Device<?> mixer) {
        super(mixer);
    }
}
