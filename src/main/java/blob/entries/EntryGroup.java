package blob.entries;

import blob.entry.Entry;
import java.util.ArrayList;
import java.util.List;

// The entries of one feature group, by position.
public class EntryGroup {
    public int featureGroup;
    /**
     * A list position is the entry's position within the group.
     */
    public final List<Entry> entries = new ArrayList<>();

    public EntryGroup(int featureGroup) {
        this.featureGroup = featureGroup;
    }
}
