package blob.controller;

import blob.engine.Engine;
import blob.options.Option;
import blob.state.StateBundle;
import blob.util.ItemList;

/**
 * A page or target of the control surface, reached by uri. Without a value it reads 0 and off and
 * ignores writes.
 */
public abstract class Controller implements Displayable {

	public final String uri;
	public final Engine app;
	public boolean enabled = true;
	public int primaryArg;
	public int secondaryArg;
	public String label;

	/**
	 * The engine is stored as app.
	 */
	public Controller(String uri, Engine app) {
		this.uri = uri;
		this.app = app;
	}

	public String getTitle() { return uri; }
	/**
	 * Empty, not null.
	 */
	public String getSubtitle() { return ""; }
	public void setLabel(String label) { this.label = label; }
	public void activate() {}
	public void deactivate() {}
	/**
	 * Returns a new empty list on every call.
	 */
	public ItemList<Option> getOptions() { return new ItemList<>(); }
	public void saveState(StateBundle out) {}
	public void loadState(StateBundle in) {}
	public boolean isInverted() { return false; }
	public boolean isEnabled() { return enabled; }

	// a bound value (or only its text) changed; reason 0 data, 1 blink. Hosts that show it override.
	public void notifyChanged(boolean valueChanged, boolean textChanged, boolean layoutChanged, Object source, int reason) {}

	/**
	 * The defaults below read 0 and off and drop every write; applyBool reports false.
	 */
	@Override public float getNormalizedValue() { return 0; }
	@Override public float getRawValue() { return 0; }
	@Override public boolean isOn() { return false; }
	@Override public void toggle(Object source) {}
	@Override public void step(int count) {}
	@Override public boolean applyBool(boolean value, Object source) { return false; }
	@Override public void applyNormalized(float normalized, Object source) {}
	@Override public void setNormalized(float value, Object source) {}
}
