/*
 * Tests ChannelKey, whose key string is built from a prefix and two index parameters and which
 * moves its own registry entry when it is rebuilt. It also tests SentinelMapper, which shows one
 * sentinel value of its source as -1 and writes -1 back as that sentinel. Index is a minimal
 * Parameter that stores an Integer and tells its listeners on each set.
 */
package blob.keying;

import static org.junit.jupiter.api.Assertions.*;

import blob.message.Message;
import blob.param.Parameter;
import blob.param.ParameterListener;
import blob.payload.Payload;
import blob.registry.ParameterRegistry;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class KeyingTest {
    // An index parameter as a caller hands it in.
    static final class Index implements Parameter<Integer> {
        Integer value;
        final List<ParameterListener<Integer>> listeners = new ArrayList<>();

        Index(int value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }

        /**
         * Listeners get the value and origin after it is stored, and they are told even when the
         * value is unchanged, which the right.setValue(7, ...) call below relies on.
         */
        public void setValue(Integer value, Object origin) {
            this.value = value;
            listeners.forEach(l -> l.dataChanged(value, origin));
        }

        public void addListener(ParameterListener<Integer> l) {
            listeners.add(l);
        }

        public void removeListener(ParameterListener<Integer> l) {
            listeners.remove(l);
        }
    }

    @Test
    void keyFollowsBothIndicesAndIsRekeyed() {
        Index left = new Index(0);
        Index right = new Index(7);
        ParameterRegistry registry = new ParameterRegistry();
        // Until an index parameter reports a change, the key stays at the base "name".
        ChannelKey key = new ChannelKey(registry, "name", "in", left, right);
        registry.register(key);

        Message message = new Message();
        Payload payload = new Payload();
        // 0x103 is 259, yet left ends up as 3, the low eight bits of that index.
        payload.index = 0x103;
        message.args = new Object[]{payload};
        key.receive(message);
        assertEquals(3, left.getValue());
        assertEquals("name", key.getKey());

        // Setting right, even to its current 7, rebuilds the key as prefix/left/right, "in/3/7".
        // The key is re-registered under that name, and "name" no longer resolves.
        right.setValue(7, "ui");
        assertEquals("in/3/7", key.getKey());
        assertSame(key, registry.get("in/3/7"));
        assertNull(registry.get("name"));
        // The key's own value reads 7 here, the right index's value.
        assertEquals(7, key.getValue());
    }

    @Test
    void sentinelReadsAsMinusOne() {
        Index source = new Index(255);
        // 255 is the sentinel, so a source holding it reads -1 through the mapper.
        SentinelMapper mapper = new SentinelMapper(source, 255);
        List<Object> seen = new ArrayList<>();
        mapper.addListener((value, origin) -> seen.add(value));
        assertEquals(-1, mapper.getValue());
        mapper.setValue(5, null);
        assertEquals(5, source.getValue());
        // Writing -1 stores 255 in the source. Listeners see the mapped values 5 and -1, never
        // 255.
        mapper.setValue(-1, null);
        assertEquals(255, source.getValue());
        assertEquals(List.of(5, -1), seen);
    }
}
