/*
 * Builds a three-channel device with per-channel mute parameters and three config parameters,
 * selects channel 1 and pastes its settings onto channels 0 and 2. It also checks that the
 * selection starts empty, allows only one channel and has no highlights.
 */
package blob.selection;

import static org.junit.jupiter.api.Assertions.*;

import blob.channel.Channel;
import blob.device.Device;
import blob.param.ValueParameter;
import java.util.List;
import org.junit.jupiter.api.Test;

class SelectionStateTest {
    @Test
    void selectsOneChannelAndPastesItsSettingsToOthers() throws Exception {
        Device<?> device = new Device<>();
        device.channels = new Channel[]{new Channel<>(), new Channel<>(), new Channel<>()};
        for (int i = 0; i < 3; i++) {
            device.channels[i].info.number = i;
            // Only channel 1's mute starts true, so reading true on every mute afterwards shows
            // that the paste copied it.
            device.registry.register(new ValueParameter<>("/ch/" + i + "/mute", "Mute", null, null, i == 1));
        }
        device.registry.register(new ValueParameter<>("/config/gain", "Gain", null, null, 5));
        device.registry.register(new ValueParameter<>("/config/mute/1", "Mute group", null, null, true));
        device.registry.register(new ValueParameter<>("/config/mute/2", "Mute group", null, null, false));
        SelectionState state = new SelectionState(device);
        assertFalse(state.hasSelection());
        state.select(1);
        assertTrue(state.hasSelection());
        assertEquals(1, state.getSelectedIndex());
        state.applyTo(List.of(0, 2), 1);
        for (int i = 0; i < 3; i++) assertEquals(true, device.registry.get("/ch/" + i + "/mute").getValue());
        // Parameters outside the channel paths keep their values: gain stays 5 and mute group 2
        // stays false.
        assertEquals(5, device.registry.get("/config/gain").getValue());
        assertEquals(false, device.registry.get("/config/mute/2").getValue());
        assertFalse(state.allowsMultiple());
        assertEquals(0, state.highlights().length);
    }
}
