package blob.mixer;

import blob.engine.Engine;

/**
 * Host of a control inside a module.
 */
public class ModuleContext extends Context {

	/**
	 * Only passes uri and app on to Context.
	 */
	public ModuleContext(String uri, Engine app) {
		super(uri, app);
	}
}
