/*
 * Looks up one entry of the mixer's parameter data by feature group and position.
 */
package blob.quentry;

import blob.channel.Channel;
import blob.entry.Entry;
import blob.lookup.ParameterLookup;
import blob.qumixer.QuMixer;

public final class EntryLookup extends ParameterLookup {

    public EntryLookup(Channel channel, QuMixer mixer, int flags) {
        super(mixer, channel, flags);
    }

    @Override
    public final Entry findEntry(int feature, int position) {
        if (data.list.isEmpty()) return Entry.EMPTY;
        // Only the first set whose featureGroup matches is tried. A position outside its entries
        // gives Entry.EMPTY without checking later sets, as does an empty data list or no match.
        for (blob.entries.EntryGroup group : data.sets) {
            if (group.featureGroup == feature) {
                if (position >= 0 && position < group.entries.size()) {
                    return group.entries.get(position);
                } else {
                    return Entry.EMPTY;
                }
            }
        }
        return Entry.EMPTY;
    }
}
