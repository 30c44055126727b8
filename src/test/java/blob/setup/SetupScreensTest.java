/*
 * Tests the setup screens that ScreenFactory creates. The stereo pairing screen and the mixer
 * layout screen both ask for confirmation. Only a positive answer writes the config, saves it to
 * the controller's file, notifies observers and, for stereo, asks for a reconnect. Each test
 * installs a fresh controller over a small MixerDevice, records observer topics and reconnect
 * calls in lists, and drives the screens through their views and dialogs.
 */
package blob.setup;

import static org.junit.jupiter.api.Assertions.*;

import blob.app.AppContext;
import blob.common.ConsoleStatus;
import blob.config.MixerConfig;
import blob.controller.ConsoleController;
import blob.device.MixerDevice;
import blob.dialog.Dialog;
import blob.general.GeneralScreen;
import blob.stereo.StereoList;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SetupScreensTest {
    @TempDir
    Path dir;
    final MixerConfig config = new MixerConfig();
    final List<String> topics = new ArrayList<>();
    final List<String> reconnects = new ArrayList<>();
    final AppContext app = new AppContext();

    void controller(Path file) {
        var dev = new MixerDevice(16, 4, 8, new MixerDevice.Output[] {new MixerDevice.Output("LR", 0, 2)}, new String[] {"1-2", "3-4"});
        app.controller = new ConsoleController<>(dev, config, file, true);
        app.controller.messenger().observers.add((topic, data) -> topics.add(topic));
        // The reconnect hook sits on the shared ConsoleStatus.CONNECTION, so each call points it
        // at this test instance's list.
        ConsoleStatus.CONNECTION.reconnector.action = reconnects::add;
    }

    @Test
    void screenIdsPickTheScreens() {
        var f = new ScreenFactory(app);
        assertTrue(f.<GeneralScreen>create(13) instanceof GeneralScreen);
        assertTrue(f.<StereoScreen>create(1000) instanceof StereoScreen);
        assertTrue(f.<MixerScreen>create(1001) instanceof MixerScreen);
        // Ids 13, 1000 and 1001 map to screens, and an unmapped id such as 5 yields null.
        assertNull(f.create(5));
    }

    @Test
    void stereoPairsApplyOnlyOnYes() throws Exception {
        config.stereoPairs = new byte[] {0, 1};
        controller(dir.resolve("cfg"));
        var screen = new StereoScreen(app);
        screen.build();
        var view = (StereoList.StereoListView) screen.frame.content.children.get(0);
        var item = (StereoList.StereoListItem) view.items.get(0);
        // Ticking the first flag changes only the view. The config keeps {0, 1}, and no file is
        // written until the dialog is answered positively.
        item.flags.get(0).set(true, this);
        view.listener.onClick(0);
        screen.frame.dialogs.get(0).click(Dialog.NEGATIVE);
        assertArrayEquals(new byte[] {0, 1}, config.stereoPairs);
        assertFalse(Files.exists(dir.resolve("cfg")));

        // The second click opens a new dialog at index 0. Answering yes writes {1, 1}, saves a
        // non-empty file, publishes cfgSt once and reconnects with an empty string.
        view.listener.onClick(0);
        assertEquals("Apply Stereo Config?", screen.frame.dialogs.get(0).title);
        screen.frame.dialogs.get(0).click(Dialog.POSITIVE);
        assertArrayEquals(new byte[] {1, 1}, config.stereoPairs);
        assertTrue(Files.size(dir.resolve("cfg")) > 0);
        assertEquals(List.of("cfgSt"), topics);
        assertEquals(List.of(""), reconnects);
    }

    @Test
    void stereoSaveErrorShowsToast() {
        config.stereoPairs = new byte[] {0};
        // The temp directory itself is passed as the config file, so the save fails. The test
        // expects one toast and no published topic.
        controller(dir);
        var screen = new StereoScreen(app);
        screen.build();
        ((StereoList.StereoListView) screen.frame.content.children.get(0)).listener.onClick(0);
        screen.frame.dialogs.get(0).click(Dialog.POSITIVE);
        assertEquals(1, screen.frame.toasts.size());
        assertTrue(topics.isEmpty());
    }

    @Test
    void mixerLayoutCountsAndAppliesOnlyOnYes() throws Exception {
        controller(dir.resolve("cfg"));
        var screen = new MixerScreen(app);
        screen.build();
        var panel = (MixerScreen.ApplyPanel) screen.frame.content;
        var routes = panel.mixPanel.routes;
        // Each pair is a mono choice and a stereo choice for one route. A mono value of -1 leaves
        // that route's mono choice unchanged.
        int[][] picks = {{2, 1}, {0, 1}, {2, 2}, {0, 0}, {-1, 1}};
        for (int i = 0; i < picks.length; i++) {
            if (picks[i][0] >= 0) routes.get(i).mono.value.set(picks[i][0], this);
            routes.get(i).stereo.value.set(picks[i][1], this);
        }
        // With these picks, the label must show 0 mixes and 2 FX remaining.
        assertEquals("Remaining:\n0 Mixes\n2 FX", panel.mixPanel.remainingLabel.text);

        panel.onClick(0);
        screen.frame.dialogs.get(0).click(Dialog.NEGATIVE);
        assertEquals(0, config.groupMono);
        assertEquals(0, config.paflStereo);

        panel.onClick(0);
        screen.frame.dialogs.get(0).click(Dialog.POSITIVE);
        // After yes, the config holds groupMono 2, mixStereo 2 and paflStereo 1, and cfgBox is
        // published once.
        assertEquals(2, config.groupMono);
        assertEquals(2, config.mixStereo);
        assertEquals(1, config.paflStereo);
        assertTrue(Files.exists(dir.resolve("cfg")));
        assertEquals(List.of("cfgBox"), topics);

        // Choosing 4 for route 2's mono makes the layout invalid, so apply shows an error dialog
        // instead of asking for confirmation.
        routes.get(2).mono.value.set(4, this);
        panel.onClick(0);
        assertEquals("Invalid mix config", screen.frame.dialogs.get(0).message);
    }
}
