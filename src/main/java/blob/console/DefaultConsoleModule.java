/*
 * Final subclass that keeps ConsoleModule's controller mapping and page list, declaring both
 * overrides final so nothing below can change them.
 */
package blob.console;

import blob.controller.Controller;
import blob.engine.Engine;
import blob.modules.PageList;

public final class DefaultConsoleModule extends ConsoleModule {

    public DefaultConsoleModule(Engine engine) {
        super(engine);
    }

    @Override
    public final Controller createController(String uri) {
        return super.createController(uri);
    }

    @Override
    public final PageList getPages() {
        return super.getPages();
    }
}
