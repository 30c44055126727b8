package blob.common;

import blob.window.Frame;

import java.util.function.Consumer;

// The app-wide console state, the same for every frame.
public class ConsoleStatus {
    public static final Connection CONNECTION = new Connection();
    public static final Settings SETTINGS = new Settings();

    /**
     * Every instance points at the same static objects, so a change made through one frame shows
     * in all frames.
     */
    public final Connection connection = CONNECTION;
    public final Settings settings = SETTINGS;

    /**
     * The frame is not kept.
     */
    public ConsoleStatus(Frame frame) {
    }

    public static class Connection {
        public final Reconnector reconnector = new Reconnector();
    }

    // Connects to the console again; the app sets how.
    public static class Reconnector {
        /**
         * Does nothing until the app replaces it, so a connect before that has no effect.
         */
        public Consumer<String> action = address -> {};

        public void connect(String address) {
            action.accept(address);
        }
    }

    public static class Settings {
        public final Changes changes = new Changes();
    }

    public static class Changes {
        public int observers;

        // Counts an observer until the returned handle runs.
        public Runnable observe() {
            observers++;
            // The handle counts down once per run, so run it exactly once.
            return () -> observers--;
        }
    }
}
