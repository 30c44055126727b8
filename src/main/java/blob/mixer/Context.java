package blob.mixer;

import blob.controller.Controller;
import blob.engine.Engine;

/**
 * Host of a mixer control.
 */
public class Context extends Controller {

	/**
	 * Only passes uri and app on to Controller.
	 */
	public Context(String uri, Engine app) {
		super(uri, app);
	}
}
