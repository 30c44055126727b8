/*
 * View model variant with no members of its own; the mixer goes to MixerViewModel.
 */
package blob.mixerviews;

import blob.device.Device;

public class StandardViewModel extends MixerViewModel {
    public StandardViewModel(Device<?> mixer) {
        super(mixer);
    }
}
