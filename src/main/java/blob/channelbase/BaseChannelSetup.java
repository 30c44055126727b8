package blob.channelbase;

import blob.device.Device;
import blob.engine.Engine;

// Builds the controls of one channel of an engine.
public abstract class BaseChannelSetup {
    public boolean initial;
    protected final Engine<?, ?> engine;
    // The owner whose component the controls are shown in.
    protected final Engine<?, ?> parent;
    protected final Device<?> device;
    protected final String serial;

    public BaseChannelSetup(Engine<?, ?> engine, String serial) {
        this.engine = engine;
        // The parent is the engine itself.
        this.parent = engine;
        this.device = engine.device;
        this.serial = serial;
    }

    public BaseChannelControls build() {
        BaseChannelControls controls = createControls();
        // initial is copied only after createControls returns, so createControls cannot see it on
        // the controls.
        controls.initial = initial;
        return controls;
    }

    public abstract BaseChannelControls createControls();
}
