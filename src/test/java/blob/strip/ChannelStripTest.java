/*
 * Builds an input strip through ChannelStripFactory for console models 4, 0 and 8, with channel
 * path (1, 3) selected. It then checks which components each model gets, which menus appear and
 * which parameter keys the components use.
 */
package blob.strip;

import static org.junit.jupiter.api.Assertions.*;

import blob.console.Console;
import blob.context.AppContext;
import blob.layout.Layout;
import blob.menu.MenuBase;
import blob.paths.ChannelPath;
import blob.settings.Settings;
import blob.stripparams.BusConfig;
import org.junit.jupiter.api.Test;

class ChannelStripTest {
    static ChannelStrip strip(int model) {
        var console = new Console(model, new Settings(), new ChannelPath[0]);
        console.selection.current = new ChannelPath(1, 3, null);
        return (ChannelStrip) new ChannelStripFactory(console, new AppContext()).create(new Layout("Input", 2));
    }

    @Test
    void componentsFollowTheFeatureTable() {
        var s = strip(4);
        // Model 4 has no fader but keeps a meter, a fader solo and a bus. It has no routing inputs
        // and one Bus config submenu holding a Flexi aux item.
        assertNull(s.fader);
        assertNotNull(s.meter);
        assertNotNull(s.faderSolo);
        assertNotNull(s.bus);
        assertEquals(0, s.routing.inputs.length);
        assertEquals(1, s.ui.menus.size());
        var busCfg = (BusConfig) s.ui.settingsMenu.submenus.get(0);
        assertEquals("Bus config", busCfg.header().title);
        MenuBase.Item flexi = busCfg.items.get("flexiAux");
        assertEquals("Flexi aux", flexi.title);
        // The secondary aux switch parameter already reads true, and compressor mode uses
        // enCompStyle.
        var on = ((Console) s.console).parameters.get("enPPCSwitchMessage/Input/2/enSecondaryAux");
        assertEquals(true, on.getValue());
        assertEquals("enPPCIntegerMessage/Input/2/enCompStyle", s.compressor.mode.getKey());
        assertEquals(-1, s.target.type);

        var s0 = strip(0);
        assertNotNull(s0.fader);
        assertEquals(3, s0.routing.inputs.length);
        assertTrue(s0.ui.settingsMenu.submenus.isEmpty());
        // Model 0 uses enCompDetectorMode instead. It keeps a fader, has three routing inputs and
        // has no settings submenus.
        assertEquals("enPPCIntegerMessage/Input/2/enCompDetectorMode", s0.compressor.mode.getKey());

        var s8 = strip(8);
        assertNull(s8.compressor);
        assertEquals(0, s8.extras.length);
        // Model 8 has no compressor and no extras. Its target is a fixed path whose index 3
        // matches the selection set in strip.
        assertTrue(s8.target instanceof ChannelPath.Fixed);
        assertEquals(3, s8.target.index);
    }
}
