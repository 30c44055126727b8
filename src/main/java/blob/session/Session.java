/*
 * Holds one public, mutable engine reference and has no logic of its own.
 */
package blob.session;

import blob.engine.Engine;

public class Session {
    public Engine<?, ?> engine;
}
