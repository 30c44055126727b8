/*
 * Checks that a channel strip's source key string and its route selector stay in step in both
 * directions, and that a list-valued console binding mirrors onto per-bus switch parameters and
 * sends the whole list back when a switch changes. JUnit builds new fields for each test: a
 * console with no channel paths, one strip from an Input layout, the first route of that strip's
 * first routing input, and the string parameter registered under the strip's source path zero.
 * Writes to key drive src, and writes to src's type and index rewrite key.
 */
package blob.stripparams;

import static org.junit.jupiter.api.Assertions.*;

import blob.components.Bus;
import blob.console.Console;
import blob.context.AppContext;
import blob.keys.PathResolver;
import blob.layout.Layout;
import blob.link.ConsoleLink;
import blob.messages.Message;
import blob.parameters.Parameter;
import blob.paths.ChannelPath;
import blob.routing.RouteSelector;
import blob.settings.Settings;
import blob.strip.ChannelStrip;
import blob.strip.ChannelStripFactory;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import org.junit.jupiter.api.Test;
import serialisation.ConsoleValueOuterClass.ConsoleValue;
import serialisation.ConsoleValueOuterClass.ConsoleValueList;
import serialisation.ParameterOuterClass;

class SourceRoutingTest {
    final Console console = new Console(0, new Settings(), new ChannelPath[0]);
    final ChannelStrip strip = (ChannelStrip) new ChannelStripFactory(console, new AppContext()).create(new Layout("Input", 5));
    final RouteSelector src = (RouteSelector) strip.routing.inputs[0].routes[0];
    final Parameter<String> key = console.parameters.get(strip.paths.sourcePath(0));

    void assertRoute(int type, int index) {
        assertEquals(type, src.type().getValue());
        assertEquals(index, src.index().getValue());
    }

    @Test
    void sourceKeysAndRoutesMapBothWays() {
        key.setValue("enKey/MonitorIO/2/Source", null);
        assertRoute(1, 10);
        key.setValue("enKey/enVirtualMonitors/MonitorOutputB/1", null);
        assertRoute(34, 4);
        // Type is set with a null source and index with "ui"; after both writes the key string
        // reads back in the Aes3 form with index 3 and suffix 1.
        src.type().setValue(2, null);
        src.index().setValue(7, "ui");
        assertEquals("enKey/Aes3/3/Source/1", key.getValue());
        // An empty key resets both type and index to 0 rather than leaving the previous route.
        key.setValue("", null);
        assertRoute(0, 0);
        // A 31-character name is stored cut down to 30 characters.
        strip.routing.name.parameter.setValue("x".repeat(31), "ui");
        assertEquals(30, strip.routing.name.parameter.getValue().length());
    }

    @Test
    void keysWithoutIndexLeaveTheRoute() {
        // Sets route 1, 3 first so each key below, which lacks an index, can be seen to leave it
        // unchanged.
        key.setValue("enKey/SurfaceIO/3/Source", null);
        for (var k : new String[] {"enKey/MonitorIO/Source", "enKey/Aes3/Source/1", "enKey/AesDevice/Source/1",
                "enKey/enVirtualMonitors/MonitorOutputA"}) {
            key.setValue(k, null);
            assertRoute(1, 3);
        }
    }

    @Test
    void listValueMirrorsOntoBusSwitchesAndBack() throws Exception {
        var b0 = new Bus();
        var b1 = new Bus();
        // Paths 0 and 1 are tied to b0 and b1, and the binding finds each bus's switch array
        // through switches::get.
        var c = new Console(0, new Settings(), new ChannelPath[] {new ChannelPath(1, 0, b0), new ChannelPath(1, 1, b1)});
        var out = new ByteArrayOutputStream();
        // Anything the console sends lands in out, so its size shows whether a message went out.
        c.connection = new ConsoleLink(out);
        Map<Bus, Parameter<Boolean>[]> switches = Map.of(
                b0, new Parameter[] {c.parameters.switchParameter("s0", true)},
                b1, new Parameter[] {c.parameters.switchParameter("s1", true)});
        var entry = ConsoleValue.newBuilder().setPathType(PathResolver.subKey(c.paths[0]));
        var binding = new ConsoleValueBinding("list", c.pathResolver, c, 0, switches::get);
        // The incoming list names only path 0, so b1's switch is turned off, and applying a value
        // from the console sends nothing back.
        binding.applyConsoleValue(new Message(ConsoleValue.newBuilder()
                .setList(ConsoleValueList.newBuilder().addContents(entry)).build()));
        assertEquals(false, switches.get(b1)[0].getValue());
        assertEquals(0, out.size());

        // A switch change from "ui" makes the binding send one length-delimited Parameter keyed
        // "list" holding both paths, with path index 1 second.
        switches.get(b1)[0].setValue(true, "ui");
        var sent = ParameterOuterClass.Parameter.parseDelimitedFrom(new ByteArrayInputStream(out.toByteArray()));
        assertEquals("list", sent.getKey());
        var list = sent.getValue().getList().getContentsList();
        assertEquals(2, list.size());
        assertEquals(1, list.get(1).getPathType().getIndex());
    }
}
