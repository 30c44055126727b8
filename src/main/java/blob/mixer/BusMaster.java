/*
 * Strip subclass adding nothing; its URI and engine go straight to Strip.
 */
package blob.mixer;

import blob.engine.Engine;

public class BusMaster extends Strip {

	public BusMaster(String uri, Engine app) {
		super(uri, app);
	}
}
