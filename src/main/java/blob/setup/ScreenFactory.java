/*
 * Maps screen ids to setup screens: 13 gives GeneralScreen with the host, 1000 gives StereoScreen
 * and 1001 gives MixerScreen, and any other id goes to the base factory.
 */
package blob.setup;

import blob.app.AppContext;
import blob.general.GeneralScreen;
import blob.nav.Screen;
import blob.screens.ConsoleScreenFactory;

public final class ScreenFactory extends ConsoleScreenFactory {
    public ScreenFactory(AppContext context) {
        super(context);
    }

    @Override
    public <T extends Screen<?, ?, ?>> T create(int screenId) {
        // The casts to T are unchecked, so a caller that expects an unrelated type for one of
        // these ids fails only where it uses the result.
        if (screenId == 13) {
            return (T) new GeneralScreen(context, host());
        } else if (screenId == 1000) {
            return (T) new StereoScreen(context);
        } else if (screenId == 1001) {
            return (T) new MixerScreen(context);
        } else {
            return super.create(screenId);
        }
    }
}
