/*
 * Controller subclass adding nothing; URI and engine go straight to Controller.
 */
package blob.mixer;

import blob.controller.Controller;
import blob.engine.Engine;

public class SelectChannel extends Controller {

	public SelectChannel(String uri, Engine app) {
		super(uri, app);
	}
}
