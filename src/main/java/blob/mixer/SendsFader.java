/*
 * Controller subclass that forwards URI and engine and adds no behaviour.
 */
package blob.mixer;

import blob.controller.Controller;
import blob.engine.Engine;

public class SendsFader extends Controller {

	public SendsFader(String uri, Engine app) {
		super(uri, app);
	}
}
