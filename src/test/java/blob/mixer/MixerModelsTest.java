/*
 * Tests MixerBase, MixerSection and CompactMixer as each opens a DeviceConfig. An offline config
 * builds only the routing. An online one also places panels and builds output routing, mute
 * groups, strip pages and strips, and applies the stored solo setting. config() sets offline and
 * stores exclSolo as true. paths() lists the path of each slot on the first strip page, for
 * comparing layouts. bindStrip is tested on its own, with hand-made inputs.
 */
package blob.mixer;

import static org.junit.jupiter.api.Assertions.*;

import blob.binding.StripBinding;
import blob.channel.Channel;
import blob.config.DeviceConfig;
import blob.device.Region;
import blob.devices.DeviceSpec;
import blob.inputs.Input;
import blob.mixermainout.MixerMainOutput;
import blob.mixermodels.CompactModel;
import blob.mixerrouting.MixerRouting;
import blob.mixerstate.StandardState;
import blob.mixerstrips.CompactChannelStrip;
import blob.mixerstrips.InputEntry;
import blob.mixerviews.CompactViewModel;
import blob.mixerext.RoutingExtension;
import blob.models.DeviceModel;
import blob.monitor.MonitorSection;
import blob.mutegroups.ParameterMuteGroup;
import blob.outrouting.OutputRouting;
import blob.param.Parameter;
import blob.solostate.DeviceSoloManager;
import blob.values.Values;
import org.junit.jupiter.api.Test;

class MixerModelsTest {
    private static DeviceConfig config(boolean offline) {
        DeviceConfig c = new DeviceConfig();
        c.options.offline = offline;
        c.store.values.put("exclSolo", true);
        return c;
    }

    private static int[] paths(MixerBase m) {
        // Works only after an online open, because offline leaves stripPages null.
        return m.stripPages.get(0).slots.stream().mapToInt(e -> e.path).toArray();
    }

    @Test
    void offlineBuildsOnlyTheRouting() {
        MixerBase m = new MixerBase(new DeviceModel());
        m.open(config(true));
        assertTrue(m.routing instanceof MixerRouting);
        assertNull(m.mixerView());
        assertTrue(m.panels.placed.isEmpty());
        // The store holds exclSolo true, yet offline the solo manager stays non-exclusive. The
        // setting only takes effect online.
        assertFalse(((DeviceSoloManager) m.soloManager).exclusive);
        assertNull(m.stripPages);
    }

    @Test
    void baseModelOnline() {
        MixerBase m = new MixerBase(new DeviceModel());
        m.channels = new Channel[] {new Channel<>(), new Channel<>()};
        m.open(config(false));
        // The first placed panel is an expanded MonitorSection in the MAIN region. FOOTER and
        // Sub.MAIN are also in use.
        Object monitor = m.panels.placed.keySet().iterator().next();
        assertTrue(monitor instanceof MonitorSection && ((MonitorSection) monitor).layout().expanded);
        assertEquals(Region.MAIN, m.panels.placed.get(monitor));
        assertTrue(m.panels.placed.containsValue(Region.FOOTER) && m.panels.placed.containsValue(Region.Sub.MAIN));
        OutputRouting r = (OutputRouting) m.panels.floating.get(0);
        assertEquals("outRouting", r.layout().name);
        assertEquals(25, r.layout().weight);
        assertTrue(r.layout().expandedVertically);
        // 18 routes with indices 0 to 17, each key ending in its index. All of them sit in the
        // single usbIf group.
        assertEquals(18, r.routes.length);
        assertEquals("/routing/usb/17", r.routes[17].key);
        assertEquals("usbIf", r.groups.get(0).name);
        assertEquals(18, r.groups.get(0).routes.size());
        assertEquals(2, m.plugins.size());
        assertTrue(((DeviceSoloManager) m.soloManager).exclusive);
        assertEquals("exclSolo", m.settings().get(0).key);
        assertEquals(4, m.muteGroups.length);
        // The parameter at /config/mute/4 starts false and is the same object that the fourth mute
        // group uses as active.
        Parameter<?> mute4 = m.registry.get("/config/mute/4");
        assertEquals(false, mute4.getValue());
        assertSame(mute4, ((ParameterMuteGroup) m.muteGroups[3]).active);
        // The base model lists paths 0 to 16, and the last slot's flag is false.
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16}, paths(m));
        assertFalse(m.stripPages.get(0).slots.get(16).flag);
        MixerRouting routing = (MixerRouting) m.routing;
        // The main output wraps the last output of the routing.
        assertSame(routing.outputs.get(routing.outputs.size() - 1), ((MixerMainOutput) m.mainOutput).output);
        assertEquals(2, m.strips.length);
        assertEquals(31, m.modelCode());
        assertNotNull(MixerBase.mixerFactory().create(new DeviceSpec<>()));
    }

    @Test
    void sectionStandardAndCompactVariants() {
        MixerSection s = new MixerSection(new DeviceModel());
        s.open(config(false));
        // MixerSection skips paths 8 to 15, and the compact model keeps 0 to 3 and 16 to 23. The
        // compact model's first slot has its flag set.
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 6, 7, 16, 17, 18, 19, 20, 21, 22, 23}, paths(s));
        assertTrue(s.extensions[0] instanceof RoutingExtension);
        assertEquals(5, s.outputRouting.routes.length);
        CompactMixer c = new CompactMixer(new CompactModel());
        c.channels = new Channel[] {new Channel<>()};
        c.open(config(false));
        assertArrayEquals(new int[] {0, 1, 2, 3, 16, 17, 18, 19, 20, 21, 22, 23}, paths(c));
        InputEntry first = c.stripPages.get(0).slots.get(0);
        assertTrue(first.flag);
        assertEquals(3, c.outputRouting.routes.length);
        assertTrue(c.mixerView() instanceof CompactViewModel);
        assertTrue(c.strips[0] instanceof CompactChannelStrip);
        assertTrue(c.state instanceof StandardState);
        assertEquals(31, c.modelCode());
    }

    @Test
    void bindStripPicksLevelPanAndTrim() {
        MixerBase m = new MixerBase(new DeviceModel());
        Channel<?> mono = new Channel<>(), stereo = new Channel<>();
        m.channels = new Channel[] {mono, stereo};
        Input a = input(0, false), b = input(1, true);
        m.inputs.add(a);
        m.inputs.add(b);
        // On the mono channel, position 1 binds no input, while position 0 binds input a with
        // level only.
        assertNull(m.bindStrip(mono, 1).input);
        StripBinding ba = m.bindStrip(mono, 0);
        assertSame(a.level, ba.level);
        assertNull(ba.pan);
        assertNull(ba.trim);
        // Once its pairing reads active, the stereo channel binds pan and trim from b and leaves
        // level null.
        stereo.pairing = new Channel.Pairing();
        stereo.pairing.active = Values.holding(true);
        StripBinding bb = m.bindStrip(stereo, 0);
        assertNull(bb.level);
        assertSame(b.pan, bb.pan);
        assertSame(b.trim, bb.trim);
    }

    private static Input input(int channel, boolean stereo) {
        Input in = new Input();
        in.channelIndex = channel;
        in.stereo = stereo;
        // One parameter serves as level, pan and trim, so assertSame only proves which input a
        // field came from.
        in.level = new blob.params.Parameter<>() {
            public Float value() { return 0f; }
            public void set(Float v, Object o) { }
        };
        in.pan = in.level;
        in.trim = in.level;
        return in;
    }
}
