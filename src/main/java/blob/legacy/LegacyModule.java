package blob.legacy;

import blob.controller.Controller;
import blob.engine.Engine;
import blob.state.StateBundle;

/**
 * A controller of an older project format, pointed at one parameter path by its saved "path".
 */
public class LegacyModule extends Controller {

    public String path;

    public LegacyModule(Engine engine) {
        super("legacy", engine);
    }

    @Override
    public void loadState(StateBundle in) {
        // The current path is passed as the fallback for a saved state without "path".
        path = in.get("path", path);
    }
}
