/*
 * Tests how ChannelValue subscribes to its data source, the equality rules of Parameter, and how
 * ListenerRegistry groups registrations by section index.
 */
package blob.controls2;

import blob.binding.ParameterListener;
import blob.binding.Property;
import blob.data.Document;
import blob.data.State;
import blob.layout.Section;
import blob.params.ParameterGroup;
import blob.source.DataSource;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

public class Controls2Test {

    static State state(float v) {
        State s = new State();
        s.value = new Property<>(v, null);
        return s;
    }

    /**
     * ChannelValue reads the value of the source's current state and subscribes to the source only
     * while it has a listener of its own. A change event from the source replaces the value and
     * notifies that listener once, and removing the listener unsubscribes from the source.
     */
    @Test
    void channelValueFollowsSourceOnlyWhileListened() {
        List<ParameterListener> subscribed = new ArrayList<>();
        State[] current = {state(1)};
        // Records subscriptions so the test can fire them directly and check that they are
        // removed.
        DataSource source = new DataSource() {
            public State getState() { return current[0]; }
            public void addListener(ParameterListener l) { subscribed.add(l); }
            public void removeListener(ParameterListener l) { subscribed.remove(l); }
        };
        ChannelValue value = new ChannelValue(source);
        assertSame(current[0].value, value.getValue());
        List<Parameter> seen = new ArrayList<>();
        ChangeListener listener = seen::add;
        value.addListener(listener);
        assertEquals(1, subscribed.size());
        State next = state(2);
        subscribed.get(0).dataChanged(next, null);
        assertSame(next.value, value.getValue());
        assertEquals(1, seen.size());
        value.removeListener(listener);
        assertTrue(subscribed.isEmpty());
    }

    @Test
    void parameterIdentityRules() {
        // Parameters compare by the identity of their value property, not its contents. a and b
        // share v and are equal with equal hashes, even though only b is bound to a group, so a
        // set holding a finds b. A parameter with a separate property holding 1 is not equal to a.
        Property<Float> v = new Property<>(1f, null);
        ParameterGroup group = new ParameterGroup();
        group.index = 4;
        Parameter a = new Parameter(null, v, null, null, null);
        Parameter b = Parameter.createEmpty();
        assertTrue(b.isUnset());
        b.value = v;
        b.bind(null, group);
        assertEquals(4, b.getIndex());
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        Set<Parameter> set = new HashSet<>(List.of(a));
        assertTrue(set.contains(b));
        assertNotEquals(a, new Parameter(null, new Property<>(1f, null), null, null, null));
    }

    /**
     * Sections with the same index share a group even when they are distinct objects. Groups keep
     * first-seen order, keyed by the first section seen for each index: index 1 holds two
     * registrations and index 0 holds one.
     */
    @Test
    void registryGroupsBySectionIndexInFirstSeenOrder() {
        ListenerRegistry registry = new ListenerRegistry(new Document<>());
        Section one = new Section(), zero = new Section(), oneAgain = new Section();
        one.index = 1;
        oneAgain.index = 1;
        registry.register(one, c -> { });
        registry.register(zero, c -> { });
        registry.register(oneAgain, c -> { });
        assertEquals(2, registry.groups.size());
        assertSame(one, registry.groups.get(0).first);
        assertEquals(2, registry.groups.get(0).second.size());
        assertEquals(1, registry.groups.get(1).second.size());
    }
}
