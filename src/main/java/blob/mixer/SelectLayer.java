/*
 * Controller subclass with no members; its constructor just forwards URI and engine.
 */
package blob.mixer;

import blob.controller.Controller;
import blob.engine.Engine;

public class SelectLayer extends Controller {

	public SelectLayer(String uri, Engine app) {
		super(uri, app);
	}
}
