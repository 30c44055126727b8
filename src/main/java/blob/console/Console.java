package blob.console;

import blob.device.Device;
import blob.keys.PathResolver;
import blob.paths.ChannelPath;
import blob.settings.Settings;

// A mixing console as the strips see it: its parameters by key, its paths and selection.
public class Console extends Device<Object> {
    public final ConsoleParameters parameters = new ConsoleParameters();
    public final Selection selection = new Selection();
    public final Settings settings;
    public final PathResolver pathResolver;

    /**
     * paths is kept, not copied, and the resolver is built from the same array.
     */
    public Console(int modelId, Settings settings, ChannelPath[] paths) {
        this.modelId = modelId;
        this.settings = settings;
        this.paths = paths;
        pathResolver = new PathResolver(paths);
    }

    public static class Selection {
        public ChannelPath current;

        /**
         * Null until something sets current.
         */
        public ChannelPath current() {
            return current;
        }
    }
}
