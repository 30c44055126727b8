/*
 * A Controller that carries one name/value text pair, created empty along with it.
 */
package blob.actions;

import blob.controller.Controller;
import blob.engine.Engine;

public class MidiLabel extends Controller {

	public final MidiLabelText text = new MidiLabelText();

	public MidiLabel(String uri, Engine app) {
		super(uri, app);
	}
}
