/*
 * Keeps device configs in a copy-on-write list and notifies each listener after an add or a set.
 */
package blob.devices;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// The known devices; listeners are told of changes under the registry's lock.
public class DeviceRegistry {
    public final List<DeviceConfig> devices = new CopyOnWriteArrayList<>();
    public final Collection<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onDevicesChanged();

        void onDeviceChanged(DeviceConfig config, int idx);
    }

    public synchronized void add(DeviceConfig config) {
        devices.add(config);
        // Listeners are iterated over a copy, so a callback may add or remove listeners without
        // breaking the loop.
        for (Listener l : new ArrayList<>(listeners)) {
            l.onDevicesChanged();
        }
    }

    public synchronized void set(int idx, DeviceConfig config) {
        // A bad idx throws IndexOutOfBoundsException here, before any listener is told.
        devices.set(idx, config);
        for (Listener l : new ArrayList<>(listeners)) {
            l.onDeviceChanged(config, idx);
        }
    }
}
