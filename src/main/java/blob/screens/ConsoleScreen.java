package blob.screens;

import blob.app.AppContext;
import blob.controller.ConsoleController;
import blob.nav.Screen;
import blob.window.Frame;

// A setup screen of the console, with its own frame and the app's console controller.
public abstract class ConsoleScreen implements Screen<AppContext, Frame, ConsoleController<?>> {
    public final int id;
    public final AppContext context;
    public final Frame frame = new Frame();
    protected final ConsoleController<?> controller;

    public ConsoleScreen(AppContext context, int id) {
        this.context = context;
        this.id = id;
        // Read once here, so a controller set on the context later is not picked up by this
        // screen.
        controller = context.controller;
    }

    @Override
    public void build() {}

    @Override
    public void dispose() {}
}
