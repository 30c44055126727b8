/*
 * Tests entry lookup and frame building on a QuMixer over a model-0 Qu5Device.
 */
package blob.quentry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import blob.entries.EntryGroup;
import blob.entry.Entry;
import blob.model.ModelInfo;
import blob.qudevice.Qu5Device;
import blob.qumixer.QuMixer;
import org.junit.jupiter.api.Test;

class EntryTest {

    private final QuMixer mixer = new QuMixer(new Qu5Device(new ModelInfo(0)));

    @Test
    void findEntryTakesFirstMatchingGroup() {
        final EntryLookup lookup = new EntryLookup(mixer.channels[0], mixer, 0);
        // With no groups loaded, a lookup returns the shared Entry.EMPTY, not null.
        assertSame(Entry.EMPTY, lookup.findEntry(3, 0));
        final Entry wanted = new Entry();
        final EntryGroup first = new EntryGroup(3);
        first.entries.add(wanted);
        final EntryGroup later = new EntryGroup(3);
        later.entries.add(new Entry());
        later.entries.add(new Entry());
        // Both groups use id 3. The first holds one entry and the later one holds two, so
        // findEntry(3, 1) returning EMPTY shows that the search stops at the first group with a
        // matching id. The wanted entry is also added to the flat list.
        lookup.data.sets.add(first);
        lookup.data.sets.add(later);
        lookup.data.list.add(wanted);
        assertSame(wanted, lookup.findEntry(3, 0));
        assertSame(Entry.EMPTY, lookup.findEntry(3, 1));
        assertSame(Entry.EMPTY, lookup.findEntry(4, 0));
    }

    @Test
    void buildFrame() {
        final FrameBuilder builder = new FrameBuilder(mixer);
        // entries.active is set before building. The primary address comes out active, while the
        // secondary does not.
        builder.entries.active = true;
        final Entry frame = builder.buildFrame(2, 7, false);
        assertEquals("512/522/2/7", frame.primary.address);
        assertTrue(frame.primary.active);
        assertEquals("513/523/2/7", frame.secondary.address);
        assertFalse(frame.secondary.active);
        assertNull(frame.tertiary);
        // A tertiary address exists only when the third argument is true. The three addresses step
        // their first two numbers by one each: 512/522, then 513/523, then 514/524.
        assertEquals("514/524/2/7", builder.buildFrame(2, 7, true).tertiary.address);
    }
}
