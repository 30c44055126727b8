package blob.transfer;

import blob.channel.Channel;
import blob.comm.CommException;
import blob.device.Device;
import blob.param.Parameter;
import blob.selectionapi.Highlight;
import blob.settings.SettingsException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Copies one channel's settings to other channels of a device. A channel's settings are the
// registry's parameters under "/ch/<number>/" ("/ch/3/mute"); "/config/mute/3" is not one.
public class SettingsTransfer {
    private final Device<?> device;
    /**
     * Keeps registry order, so a paste writes parameters in the order they were captured.
     */
    private final Map<String, Object> captured = new LinkedHashMap<>();
    private Channel<?> source;

    public SettingsTransfer(Device<?> device) {
        this.device = device;
    }

    public static List<Highlight> availableHighlights() {
        return List.of();
    }

    public void capture(Channel<?> channel, int scope) {
        source = channel;
        // Each capture replaces the previous one and its source channel.
        captured.clear();
        for (Parameter<?> p : device.registry.all()) {
            String pattern = pattern(p.getKey(), channel.info.number);
            if (pattern != null) captured.put(pattern, p.getValue());
        }
    }

    public Map<String, Object> captured() {
        // The live map, not a copy; the next capture clears it.
        return captured;
    }

    public void apply(Map<String, Object> settings) throws SettingsException {
        // Writes to the channel of the last capture.
        write(settings, source);
    }

    public void pasteTo(Channel<?> channel, int scope) throws InterruptedException, CommException {
        write(captured, channel);
    }

    @SuppressWarnings("unchecked")
    private void write(Map<String, Object> settings, Channel<?> channel) {
        settings.forEach((pattern, value) -> {
            var p = (Parameter<Object>) device.registry.get(pattern.replace("*", String.valueOf(channel.info.number)));
            // Keys the target lacks are skipped. Passing this as origin lets listeners tell these
            // writes apart.
            if (p != null) p.setValue(value, this);
        });
    }

    // The key with the channel's number segment as "*", or null if it is not that channel's.
    private static String pattern(String key, int number) {
        String own = "/ch/" + number + "/";
        return key != null && key.startsWith(own) ? "/ch/*/" + key.substring(own.length()) : null;
    }
}
