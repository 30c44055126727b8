/*
 * Tests the effects rack on a console context whose link writes into a byte stream. The tests
 * cover how slots split into an FX group and a multiband group, how tap tempo blinks and takes
 * taps, and how the shared FxRack parameter carries the type names of all channels in both
 * directions. Outgoing traffic is read back by parsing length-delimited Parameter messages from
 * that stream, so an empty result means nothing was sent.
 */
package blob.presets;

import static org.junit.jupiter.api.Assertions.*;

import blob.controls.ControlsTest.Host;
import blob.link.ConsoleLink;
import blob.session.ConsoleContext;
import blob.tap.TapBlinkParameter;
import blob.tap.ValueReceiver;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;
import serialisation.ConsoleValueOuterClass.ConsoleValue;
import serialisation.ConsoleValueOuterClass.ConsoleValueList;
import serialisation.ParameterOuterClass.Parameter;

class RackTest {
    /**
     * Key of the list parameter that carries one type name per FX channel, 24 in all.
     */
    static final String KEY = "SharedParameter/enGlobals/0/FxRack";
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final ConsoleContext context = new ConsoleContext(new ConsoleLink(out));
    final Rack rack = new Rack(context);

    Channel channel(int i) {
        return (Channel) rack.slots[i];
    }

    static int type(Channel c, String name) {
        return Arrays.asList(c.typeNames).indexOf(name);
    }

    List<Parameter> sent() throws Exception {
        var in = new ByteArrayInputStream(out.toByteArray());
        List<Parameter> r = new ArrayList<>();
        // parseDelimitedFrom returns null at the end of the stream, which ends the loop. Each
        // message is read together with its length prefix.
        for (Parameter p; (p = Parameter.parseDelimitedFrom(in)) != null; ) r.add(p);
        return r;
    }

    @Test
    void buildsGroupsSlotsAndTapTempo() {
        // Tap tempo starts at 0.5. The blink test below expects blinks about 500 ms apart at this
        // value.
        assertEquals(0.5f, rack.tapTempo.getValue());
        assertEquals(List.of("FX", "Multiband Comp"), rack.getGroups().stream().map(o -> o.value).toList());
        assertEquals(List.of(0, 1), rack.getGroups().stream().map(o -> o.id).toList());
        // Group 0 holds 24 channels and group 1 holds 32 multiband slots. Group ids past the last
        // group, such as 2 and 9, give empty lists instead of throwing.
        assertEquals(24, rack.getSlotList(0).size());
        assertEquals(32, rack.getSlotList(1).size());
        assertTrue(rack.getSlotList(1).stream().allMatch(m -> m instanceof UltimaMultiband));
        assertTrue(rack.getSlotList(2).isEmpty());
        assertTrue(rack.getSlotList(9).isEmpty());
        // getParameter(5, 0) exposes channel 5's own typeIndex as its primary first parameter. At
        // index 3 the secondary second parameter is null.
        assertSame(channel(5).typeIndex, rack.getParameter(5, 0).primaryFirst);
        assertNull(rack.getParameter(5, 3).secondarySecond);
        // Slot 30 reports slot type 1, the same number as the Multiband Comp group id.
        assertEquals(1, rack.slots[30].getSlotType());
    }

    @Test
    void tapTempoBlinksAtItsPeriodAndTakesTaps() throws Exception {
        Host host = new Host();
        TapBlinkParameter blink = new TapBlinkParameter(host);
        blink.bind(rack.tapTempo);
        Thread.sleep(250); // past the first blink, at 0 to 60 ms
        // Clears the recorded reasons after the first blink, so only notifications from the 250 to
        // 750 ms window are counted. That window must give exactly two, both with reason 1.
        host.reasons.clear();
        Thread.sleep(500); // the next one, at 500 to 560 ms
        blink.release();
        assertEquals(List.of(1, 1), host.reasons);
        ValueReceiver tap = new ValueReceiver();
        tap.bind(rack.tapTempo);
        // One tick of 250 halves the tempo from its 0.5 default to 0.25.
        tap.onTick(250);
        assertEquals(0.25f, rack.tapTempo.getValue(), 1e-6);
    }

    @Test
    void localTypeChangeSendsAllNames() throws Exception {
        // Setting channel 3 locally, with this test as the source, sends one FxRack message that
        // holds all 24 names, not just the one that changed. Channels without a type send an empty
        // string, and group 0 gets a Chorus module at position 3.
        channel(3).typeIndex.setValue(type(channel(3), "Chorus"), this);
        var sent = sent();
        assertEquals(1, sent.size());
        assertEquals(KEY, sent.get(0).getKey());
        var names = sent.get(0).getValue().getList().getContentsList();
        assertEquals(24, names.size());
        assertEquals("Chorus", names.get(3).getString());
        assertEquals("", names.get(0).getString());
        assertInstanceOf(Chorus.class, rack.getSlotList(0).get(3));
    }

    @Test
    void consoleListSetsTypesWithoutEcho() throws Exception {
        var list = ConsoleValueList.newBuilder();
        for (int i = 0; i < 30; i++) // longer than the 24 channels
            list.addContents(ConsoleValue.newBuilder().setString(i == 1 ? "Flanger" : i == 2 ? "TC 2290" : "??"));
        // Feeds the list in as a received parameter. The 30-entry list must not fail, and "??" is
        // not in typeNames, so channel 0 stays at type 0. Flanger and TC 2290 set their channels,
        // and nothing is echoed back to the stream.
        context.getTree().receive(Parameter.newBuilder().setKey(KEY)
                .setValue(ConsoleValue.newBuilder().setList(list)).build());
        assertEquals(type(channel(1), "Flanger"), channel(1).typeIndex.getValue());
        assertInstanceOf(Tc2290Delay.class, rack.getSlotList(0).get(2));
        assertEquals(0, channel(0).typeIndex.getValue());
        assertTrue(sent().isEmpty());
    }
}
