package blob.project;

import blob.actions.LayerChangeAction;
import blob.actions.MidiLabel;
import blob.catalog.Library;
import blob.controller.Controller;
import blob.engine.Engine;
import blob.mixer.BusMaster;
import blob.mixer.Channel;
import blob.mixer.Layer;
import blob.mixer.ScrollLayer;
import blob.mixer.SelectChannel;
import blob.mixer.SelectLayer;
import blob.mixer.SendsFader;

import java.util.HashMap;
import java.util.Map;

/**
 * The open project: its show library (may be null), its model components by name, and the shared
 * controllers that scripts reach by name.
 */
public class Project {

	/**
	 * May be null when no show is open.
	 */
	public Library library;
	/**
	 * Plain HashMap, not guarded by the lock that getController takes.
	 */
	public final Map<String, Object> components = new HashMap<>();
	/**
	 * Reached only under the lock in getController; entries are never removed.
	 */
	private final Map<String, Controller> controllers = new HashMap<>();
	private final Engine engine;

	public Project(Engine engine) {
		this.engine = engine;
	}

	// one live controller per name, made on first use
	public synchronized Controller getController(String name) {
		// The lock makes create run at most once per name; every later caller gets the same
		// instance.
		return controllers.computeIfAbsent(name, this::create);
	}

	private Controller create(String name) {
		// Names not listed get a plain Controller, so an unknown name never fails.
		switch (name) {
			case "currentChannel": return new Channel(name, engine);
			case "currentLayer": return new Layer(name, engine);
			case "busMasterCh": return new BusMaster(name, engine);
			case "selectCh": return new SelectChannel(name, engine);
			case "selectLayer": return new SelectLayer(name, engine);
			case "midiScrollLayer": return new ScrollLayer(name, engine);
			case "sendsOnFader": return new SendsFader(name, engine);
			case "midiLabelRef": return new MidiLabel(name, engine);
			case "actionLayerChange": return new LayerChangeAction(name, engine);
			// Anonymous subclass, so that Controller is possibly abstract yet still builds.
			default: return new Controller(name, engine) {};
		}
	}
}
