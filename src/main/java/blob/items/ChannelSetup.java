/*
 * Its build step produces ChannelControls tied to the parent's UI component, the engine's index as
 * channel index, and the device.
 */
package blob.items;

import blob.channelbase.BaseChannelControls;
import blob.channelbase.BaseChannelSetup;
import blob.engine.Engine;

public final class ChannelSetup extends BaseChannelSetup {
    public ChannelSetup(Engine<?, ?> engine, String serial) {
        super(engine, serial);
    }

    @Override public final BaseChannelControls createControls() {
        return new ChannelControls(this.parent.component, this.engine.index, this.device);
    }
}
