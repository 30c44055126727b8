package blob.channelbase;

import blob.engine.Engine;
import blob.session.Session;
import java.util.ArrayList;
import java.util.List;

// Reads a session's channel items and keeps the controls of the channels it adds.
public abstract class BaseItemConfigHandler extends BaseItemHandler {
    public final List<BaseChannelControls> controls = new ArrayList<>();

    public BaseItemConfigHandler(Session session) {
        // Takes the device of the session's engine at construction.
        super(session.engine.device);
    }

    public abstract void addChannel(String serial, Engine<?, ?> engine);

    protected void addControls(BaseChannelControls added) {
        // Controls are kept in the order they were added, duplicates included.
        controls.add(added);
    }
}
