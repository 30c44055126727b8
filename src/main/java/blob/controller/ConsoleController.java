/*
 * saveConfig writes the given MixerConfig as big-endian binary to the path fixed at construction.
 * Messenger passes a topic and its data to each registered observer in registration order.
 */
package blob.controller;

import blob.config.MixerConfig;
import blob.errors.DeviceException;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

/**
 * Controls one console device: holds its live config, saves it to the config file and tells
 * observers about changes.
 */
public class ConsoleController<T> {

	public final T device;
	private final MixerConfig config;
	private final Path file;
	private final boolean reconnect;
	private final Messenger messenger = new Messenger();

	public ConsoleController(T device, MixerConfig config, Path file, boolean reconnect) {
		this.device = device;
		this.config = config;
		this.file = file;
		this.reconnect = reconnect;
	}

	// The live config, not a copy.
	public MixerConfig getConfig() { return config; }

	public Messenger messenger() { return messenger; }

	public boolean reconnectOnChange() { return reconnect; }

	public void saveConfig(MixerConfig c) throws IOException, DeviceException {
		// Files.newOutputStream creates or truncates the file, and try-with-resources closes it
		// even when a write fails.
		try (var out = new DataOutputStream(Files.newOutputStream(file))) {
			// The pair count comes first, so a reader knows how many pair bytes follow; for
			// example, 2 pairs give 4+2+4+1+36 = 47 bytes in all.
			out.writeInt(c.stereoPairs.length);
			out.write(c.stereoPairs);
			out.writeInt(c.mainOutput);
			out.writeBoolean(c.combinedLr);
			// The nine bus counts are written in this fixed order, and a reader must use the same
			// order.
			for (int v : new int[] {c.groupMono, c.groupStereo, c.fxMono, c.fxStereo, c.mixMono, c.mixStereo, c.matrixMono, c.matrixStereo, c.paflStereo})
				out.writeInt(v);
		}
	}

	public static class Messenger {
		/**
		 * Copy-on-write lets observers be added or removed while notifyObservers iterates, without
		 * a ConcurrentModificationException.
		 */
		public final List<BiConsumer<String, Object>> observers = new CopyOnWriteArrayList<>();

		public void notifyObservers(String topic, Object data) {
			for (var o : observers) o.accept(topic, data);
		}
	}
}
