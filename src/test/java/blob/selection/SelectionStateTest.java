package blob.selection;

import static org.junit.jupiter.api.Assertions.*;

import blob.channel.Channel;
import blob.device.Device;
import java.util.List;
import org.junit.jupiter.api.Test;

class SelectionStateTest {
    @Test
    void selectsOneChannelAndCopiesIt() {
        Device<?> device = new Device<>();
        device.channels = new Channel[]{new Channel<>(), new Channel<>(), new Channel<>()};
        SelectionState state = new SelectionState(device);
        assertFalse(state.hasSelection());
        state.select(1);
        assertTrue(state.hasSelection());
        assertEquals(1, state.getSelectedIndex());
        state.applyTo(List.of(0, 2), 1);
        assertFalse(state.allowsMultiple());
        assertEquals(0, state.highlights().length);
    }
}
