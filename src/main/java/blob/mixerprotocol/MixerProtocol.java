/*
 * Protocol implementation that keeps the connection info it was created with in a final field.
 */
package blob.mixerprotocol;

import blob.connection.ConnectionInfo;
import blob.protocol.Protocol;

public class MixerProtocol implements Protocol {
    public final ConnectionInfo connection;

    public MixerProtocol(ConnectionInfo connection) {
        this.connection = connection;
    }
}
