package blob.mixer;

import blob.controller.Controller;
import blob.engine.Engine;

/**
 * A channel strip target of the surface.
 */
public class Strip extends Controller {

	public boolean active;

	public Strip(String uri, Engine app) {
		super(uri, app);
	}

	public void setActive(boolean active) {
		// Only assigns the field; nothing is told of the change.
		this.active = active;
	}
}
