package blob.lookup;

import blob.channel.Channel;
import blob.entries.EntryGroup;
import blob.entry.Entry;
import blob.qumixer.QuMixer;
import java.util.ArrayList;
import java.util.List;

// Finds the entry of a channel's parameter by feature and position.
public abstract class ParameterLookup {
    protected final QuMixer mixer;
    protected final Channel channel;
    protected final int flags;
    /**
     * Final, so its two lists are never replaced, only changed in place.
     */
    public final Data data = new Data();

    protected ParameterLookup(QuMixer mixer, Channel channel, int flags) {
        this.mixer = mixer;
        this.channel = channel;
        this.flags = flags;
    }

    /**
     * Feature and position are passed through as given; what a miss returns is up to the subclass.
     */
    public abstract Entry findEntry(int feature, int position);

    // All entries, and the same entries grouped by feature.
    public static final class Data {
        public final List<Entry> list = new ArrayList<>();
        public final List<EntryGroup> sets = new ArrayList<>();
    }
}
