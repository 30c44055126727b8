/*
 * Tests the item layer: a ChannelFactory built on a session must list a channel's choices in a set
 * order, and the item handlers must turn numbered items given as text into writes on a
 * StripTarget's accessors. ItemHandler takes a device whose converters shape the values.
 * ItemConfigHandler shares the same target and also adds channel controls. Every write lands in
 * the values map through accessors made by value(), so a test reads back exactly what the handlers
 * wrote.
 */
package blob.items;

import static org.junit.jupiter.api.Assertions.*;

import blob.accessor.Accessor;
import blob.binding.StripTarget;
import blob.channel.Channel;
import blob.choice.Choice;
import blob.conversion.Converters;
import blob.device.Device;
import blob.engine.Engine;
import blob.group.ChannelGroup;
import blob.session.Session;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class ItemsTest {
    /**
     * JUnit makes a new test instance for each method by default, so each test starts with an
     * empty map.
     */
    final Map<String, Object> values = new HashMap<>();

    <T> Accessor<T> value(String key) {
        // The getter always yields null, so these accessors only record writes under the given
        // key.
        return new Accessor<>(() -> null, v -> values.put(key, v));
    }

    static Session session(Device<?> device) {
        Session session = new Session();
        session.engine = new Engine<>();
        session.engine.index = 1;
        session.engine.device = device;
        return session;
    }

    @Test
    void choicesAreOwnChannelThenInputsThenAuxInputs() {
        Device<?> device = new Device<>();
        device.channels = new Channel[]{new Channel<>(), new Channel<>(), new Channel<>(), new Channel<>()};
        device.layout.inputs = new ChannelGroup(1, 2);
        device.layout.auxInputs = new ChannelGroup(3, 1);
        ChannelFactory factory = new ChannelFactory(session(device));
        assertInstanceOf(ItemHandler.class, factory.createItemHandler());

        Choice<?>[] choices = factory.createChannel("in", false).createChoices();
        // The first entry is the channel's own entry, here channels[1]. Then come the inputs
        // group, which starts at 1 and spans 2 channels, and the aux group, which holds channel 3.
        // Channel 1 shows up twice, so the two sources are not merged.
        Object[] expected = {device.channels[1], device.channels[1], device.channels[2], device.channels[3]};
        assertEquals(expected.length, choices.length);
        for (int i = 0; i < choices.length; i++) {
            assertSame(expected[i], choices[i].item);
            assertEquals(i, choices[i].index);
        }
    }

    @Test
    void itemsAreWrittenToTheTarget() {
        Device<?> device = new Device<>();
        device.converters = new Converters();
        device.converters.level = raw -> raw / 10;
        ItemHandler handler = new ItemHandler(device);
        handler.target = new StripTarget();
        handler.target.level = value("level");
        handler.target.parameters.put("toggle", value("toggle"));

        // Item 12 goes through converters.level, so the raw -35 becomes -35 / 10 = -3.5f in
        // "level". Item 13 with "true" lands in "toggle".
        handler.itemParsed(12, "-35");
        handler.itemParsed(13, "true");
        assertEquals(Map.of("level", -3.5f, "toggle", true), values);
        // With a routing accessor set, the expected map below records the joint effect of items 13
        // to 15: toggle ends false and route ends 19.
        handler.target.routing = value("route");
        handler.itemParsed(13, "Bus3");
        handler.itemParsed(14, "false");
        handler.itemParsed(15, "true");
        assertEquals(Map.of("level", -3.5f, "toggle", false, "route", 19), values);

        // The config handler writes to the same target, so its item 8, "Ch5", replaces the route
        // written above with 5.
        ItemConfigHandler config = new ItemConfigHandler(session(device));
        config.target = handler.target;
        config.itemParsed(8, "Ch5");
        assertEquals(5, values.get("route"));
        // The first control that addChannel adds must be a ChannelControls marked initial.
        config.addChannel("s1", session(device).engine);
        assertTrue(config.controls.get(0) instanceof ChannelControls && config.controls.get(0).initial);
    }
}
