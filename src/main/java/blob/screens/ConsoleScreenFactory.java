package blob.screens;

import blob.app.AppContext;
import blob.nav.Screen;

// Creates screens by id; this base knows none, subclasses add theirs.
public class ConsoleScreenFactory {
    protected final AppContext context;

    public ConsoleScreenFactory(AppContext context) {
        this.context = context;
    }

    // The factory that hosts the screens it creates.
    public ConsoleScreenFactory host() {
        return this;
    }

    public <T extends Screen<?, ?, ?>> T create(int id) {
        // Null for every id in this base; subclasses override this to supply their screens.
        return null;
    }
}
