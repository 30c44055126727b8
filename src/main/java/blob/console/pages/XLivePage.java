/*
 * A Controller for the page at uri "xLive", keeping all the base-class defaults.
 */
package blob.console.pages;

import blob.controller.Controller;
import blob.engine.Engine;

/**
 * The expansion-card page.
 */
public final class XLivePage extends Controller {

    public XLivePage(Engine engine) {
        super("xLive", engine);
    }
}
