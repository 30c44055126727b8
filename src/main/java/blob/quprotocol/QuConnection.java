/*
 * Holds the message codec for the session with the mixer; the connection sends and receives
 * Message values.
 */
package blob.quprotocol;

import blob.codec.MessageCodec;
import blob.message.Message;
import blob.protocol.Connection;

// The session with the mixer.
public final class QuConnection implements Connection<Message, Message> {

    public final MessageCodec codec;

    public QuConnection(MessageCodec codec) {
        this.codec = codec;
    }
}
