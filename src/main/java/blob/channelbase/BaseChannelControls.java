/*
 * Base class for one channel's controls. It keeps the component, device and channel index, and
 * each subclass builds its routing choices as StripTarget choices.
 */
package blob.channelbase;

import blob.binding.StripTarget;
import blob.choice.Choice;
import blob.device.Device;
import blob.ui.Component;

// The controls of one channel, with its routing choices.
public abstract class BaseChannelControls {
    public final Component component;
    protected final Device<?> device;
    protected final int channelIndex;
    /**
     * Starts false; BaseChannelSetup.build sets it after construction, not the constructor.
     */
    public boolean initial;

    public BaseChannelControls(Component component, int channelIndex, Device<?> device) {
        this.component = component;
        this.channelIndex = channelIndex;
        this.device = device;
    }

    public abstract Choice<StripTarget>[] createChoices();
}
