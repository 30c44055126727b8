/*
 * A Controller subclass that adds nothing; it only forwards uri and engine.
 */
package blob.actions;

import blob.controller.Controller;
import blob.engine.Engine;

public class LayerChangeAction extends Controller {

	public LayerChangeAction(String uri, Engine app) {
		super(uri, app);
	}
}
