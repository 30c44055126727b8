/*
 * Display implementation holding only the device layout it was given; it declares no methods.
 */
package blob.mixerdisplay;

import blob.device.DeviceLayout;
import blob.display.Display;

public class MixerDisplay implements Display {
    public final DeviceLayout layout;

    public MixerDisplay(DeviceLayout layout) {
        this.layout = layout;
    }
}
