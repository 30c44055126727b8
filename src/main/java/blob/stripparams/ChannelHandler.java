/*
 * A Handler bound to one channel strip, which is stored in a final field.
 */
package blob.stripparams;

import blob.handlers.Handler;
import blob.strip.ChannelStrip;

// The strip's sink.
public final class ChannelHandler implements Handler<ChannelStrip> {
    public final ChannelStrip strip;

    public ChannelHandler(ChannelStrip strip) {
        this.strip = strip;
    }
}
