/*
 * Tests DefaultConsoleModule and the pages it creates against a fresh Engine. The cases cover
 * which controller each name yields, the page list and its priorities, a routing page that
 * switches one block of a RoutingNode, a show page that lists library categories and restores its
 * mode from saved state, and legacy talkback and monitor modules that turn old saved state into a
 * path string.
 */
package blob.console;

import blob.catalog.Category;
import blob.catalog.Library;
import blob.console.pages.LegacyMonitorModule;
import blob.console.pages.LegacyTalkbackModule;
import blob.console.pages.RoutingPage;
import blob.console.pages.ShowPage;
import blob.console.pages.XLivePage;
import blob.engine.Engine;
import blob.model.RoutingNode;
import blob.modules.PageInfo;
import blob.options.Option;
import blob.state.StateBundle;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

public class ConsoleTest {

    final Engine<?, ?> engine = new Engine<>();
    final ConsoleModule module = new DefaultConsoleModule(engine);

    @Test
    void moduleMakesControllersAndPages() {
        assertTrue(module.createController("show") instanceof ShowPage);
        assertTrue(module.createController("talkback") instanceof LegacyTalkbackModule);
        assertTrue(module.createController("monitor") instanceof LegacyMonitorModule);
        assertTrue(module.createController("xLive") instanceof XLivePage);
        assertNull(module.createController("other"));
        List<PageInfo> pages = module.getPages();
        // Pages come in this order with priorities 0, 3 and 3; show and monitor can be created as
        // controllers but have no page entry.
        assertEquals(List.of("talkback", "xLive", "routing"), pages.stream().map(p -> p.uri).collect(Collectors.toList()));
        assertEquals(List.of(0, 3, 3), pages.stream().map(p -> p.priority).collect(Collectors.toList()));
    }

    @Test
    void routingPageSwitchesItsBlock() {
        // Block 1 is switched on before the page reads it.
        RoutingNode node = new RoutingNode(2);
        node.blocks[1] = true;
        engine.getProject().components.put("routing", node);
        // With no saved type, the routing page controls block 1, which it reads as on with
        // normalized value 1; toggling switches that block off.
        RoutingPage playback = (RoutingPage) module.createController("routing");
        playback.activate();
        assertTrue(playback.isOn());
        assertEquals(1f, playback.getNormalizedValue());
        playback.toggle(null);
        assertFalse(node.blocks[1]);
        // After deactivate, toggling leaves the block unchanged.
        playback.deactivate();
        playback.toggle(null);
        assertFalse(node.blocks[1]);

        RoutingPage recording = (RoutingPage) module.createController("routing");
        // A saved type of 1 makes the page drive block 0 and title itself Recording.
        StateBundle state = new StateBundle();
        state.put("type", 1);
        recording.loadState(state);
        recording.activate();
        recording.applyBool(true, null);
        assertTrue(node.blocks[0]);
        assertEquals("Recording", recording.getTitle());
    }

    @Test
    void showPageListsLibraryByMode() {
        // Only the cue category has an entry; the Library receives cue, scene and a third category
        // in that order.
        Category cue = new Category(), scene = new Category();
        cue.getEntries().add("c1");
        engine.getProject().library = new Library(cue, scene, new Category());
        ShowPage page = new ShowPage(engine);
        Option show = page.getOptions().get(0);
        assertEquals("Show", show.title);
        Option cues = show.children.get(0);
        assertEquals("c1", cues.children.get(0).title);
        // The Show option has one child per category, with values 0 to 2, and the first child
        // lists the cue entry c1.
        assertEquals(List.of(0, 1, 2), show.children.stream().map(o -> o.value).collect(Collectors.toList()));
        // Mode 1 selects scene, the second Library argument; saveState and loadState carry the
        // mode into a new page, whose title becomes show Scene.
        page.mode = 1;
        StateBundle state = new StateBundle();
        page.saveState(state);
        ShowPage restored = new ShowPage(engine);
        restored.loadState(state);
        assertEquals("show Scene", restored.getTitle());
        assertSame(scene, restored.getSelectedCategory());
    }

    /**
     * Loads the state into a fresh legacy module and returns the path it derived.
     */
    static String talkback(StateBundle s) {
        LegacyTalkbackModule m = new LegacyTalkbackModule(new Engine<>());
        m.loadState(s);
        return m.path;
    }

    static String monitor(StateBundle s) {
        LegacyMonitorModule m = new LegacyMonitorModule(new Engine<>());
        m.loadState(s);
        return m.path;
    }

    @Test
    void legacyStateBecomesAPath() {
        // Empty state gives no path. idx 1 with val level gives the channel 1 level path; once id
        // 2 is also present, the path becomes channel 2 talk, so id takes precedence over idx and
        // val.
        StateBundle s = new StateBundle();
        assertNull(talkback(s));
        s.put("idx", 1);
        s.put("val", "level");
        assertEquals("/talkback/ch/1/lvl/level", talkback(s));
        s.put("id", 2);
        assertEquals("/talkback/ch/2/talk", talkback(s));

        // A monitor src of 2 maps to the talkback source and dly maps to delay time; an unknown
        // src falls back to the level path, and the channel stays 0 throughout.
        StateBundle m = new StateBundle();
        m.put("src", 2);
        assertEquals("/monitor/ch/0/src/talkback", monitor(m));
        m.put("src", "dly");
        assertEquals("/monitor/ch/0/delay/time", monitor(m));
        m.put("src", "zzz");
        assertEquals("/monitor/ch/0/level", monitor(m));
    }
}
