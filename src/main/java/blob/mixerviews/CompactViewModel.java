/*
 * View model variant adding nothing; the mixer goes straight to MixerViewModel.
 */
package blob.mixerviews;

import blob.device.Device;

public class CompactViewModel extends MixerViewModel {
    public CompactViewModel(Device<?> mixer) {
        super(mixer);
    }
}
