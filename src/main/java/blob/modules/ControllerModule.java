package blob.modules;

import blob.controller.Controller;
import blob.engine.Engine;

/**
 * Makes controllers by uri and lists its pages. The base module has none.
 */
public class ControllerModule {

    protected final Engine engine;

    public ControllerModule(Engine engine) {
        this.engine = engine;
    }

    /**
     * The base module makes no controllers: every uri, known or not, gives null.
     */
    public Controller createController(String uri) {
        return null;
    }

    /**
     * A new, empty list on each call, so callers may change it freely.
     */
    public PageList getPages() {
        return new PageList();
    }
}
