/*
 * A console screen built with the app context and a fixed id, which keeps the screen factory that
 * hosts it.
 */
package blob.general;

import blob.app.AppContext;
import blob.screens.ConsoleScreen;
import blob.screens.ConsoleScreenFactory;

// The general setup screen, id 13.
public class GeneralScreen extends ConsoleScreen {
    public final ConsoleScreenFactory host;

    public GeneralScreen(AppContext context, ConsoleScreenFactory host) {
        super(context, 13);
        this.host = host;
    }
}
