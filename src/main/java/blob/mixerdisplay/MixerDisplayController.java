/*
 * Display controller that holds only its device; it declares no methods of its own.
 */
package blob.mixerdisplay;

import blob.device.Device;
import blob.display.DisplayController;

public class MixerDisplayController implements DisplayController {
    public final Device<?> device;

    public MixerDisplayController(Device<?> device) {
        this.device = device;
    }
}
