/*
 * Controller subclass that only passes its URI and engine to Controller.
 */
package blob.mixer;

import blob.controller.Controller;
import blob.engine.Engine;

public class ScrollLayer extends Controller {

	public ScrollLayer(String uri, Engine app) {
		super(uri, app);
	}
}
