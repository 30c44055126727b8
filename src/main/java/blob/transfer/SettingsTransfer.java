package blob.transfer;

import blob.channel.Channel;
import blob.comm.CommException;
import blob.device.Device;
import blob.selectionapi.Highlight;
import blob.settings.SettingsException;
import java.util.List;

// Copies one channel's settings (of a scope) to other channels of a device.
public class SettingsTransfer {
    private Channel<?> captured;

    public SettingsTransfer(Device<?> device) {
    }

    public static List<Highlight> availableHighlights() {
        return List.of();
    }

    public void capture(Channel<?> channel, int scope) {
        captured = channel;
    }

    public Channel<?> captured() {
        return captured;
    }

    public void apply(Channel<?> settings) throws SettingsException {
    }

    public void pasteTo(Channel<?> channel, int scope) throws InterruptedException, CommException {
    }
}
