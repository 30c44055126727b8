package blob.mixer;

import blob.binding.Property;
import blob.engine.Engine;

/**
 * The current channel target; its control value is shared by the controls linked to it.
 */
public class Channel extends Strip {

	public static final class Control {
		/**
		 * Starts at 0; each Channel has its own Control.
		 */
		public Property<Integer> value = new Property<>(0, null);
	}

	public final Control control = new Control();

	public Channel(String uri, Engine app) {
		super(uri, app);
	}
}
