package blob.protocol;

import blob.codec.MessageCodec;
import blob.scan.DeviceScanner;

// Identifies a mixer model from its reported name and opens the model's connection.
public abstract class ModelDetector {
    protected final DeviceScanner scanner;
    protected final MessageCodec context;

    protected ModelDetector(DeviceScanner scanner, MessageCodec context) {
        this.scanner = scanner;
        this.context = context;
    }

    public abstract int getModelIndex(String name);

    public abstract Connection<?, ?> createConnection();
}
