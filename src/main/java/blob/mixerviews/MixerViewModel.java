/*
 * View model holding the mixer device that its size-specific subclasses pass in.
 */
package blob.mixerviews;

import blob.device.Device;
import blob.views.ViewModel;

public class MixerViewModel implements ViewModel {
    public final Device<?> mixer;

    public MixerViewModel(Device<?> mixer) {
        this.mixer = mixer;
    }
}
