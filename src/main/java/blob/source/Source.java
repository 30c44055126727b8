package blob.source;

import blob.channels.Channel;
import blob.engine.Engine;
import blob.mute.MuteGroup;
import java.util.concurrent.atomic.AtomicInteger;

// A source whose channels, mute groups, connection and view make up its menu tree.
public class Source<T> {
    public Engine<?, ?> engine;
    /**
     * channels starts empty rather than null; muteGroups, sourceChannelIndex and the rest start
     * null.
     */
    public Channel[] channels = new Channel[0];
    public MuteGroup[] muteGroups;
    public AtomicInteger sourceChannelIndex;
    public Object connection;
    public Object view;

    public Object getView() {
        return view;
    }
}
