/*
 * Detects the mixer model from its reported name and creates the connection used for it.
 */
package blob.quprotocol;

import blob.protocol.Connection;
import blob.protocol.ModelDetector;

public final class ModelResolver extends ModelDetector {

    public ModelResolver(blob.scan.DeviceScanner scanner) {
        super(scanner, new blob.codec.MessageCodec());
    }

    @Override
    public final int getModelIndex(String name) {
        // The three recognised names map to 0, 1 and 2 in order, and any other name maps to -1. A
        // null name throws NullPointerException in a String switch.
        switch(name) {
            case "Qu-5":
                return 0;
            case "Qu-6":
                return 1;
            case "Qu-7":
                return 2;
        }
        return -1;
    }

    @Override
    public final Connection<?, ?> createConnection() {
        return new QuConnection(codec);
    }
}
