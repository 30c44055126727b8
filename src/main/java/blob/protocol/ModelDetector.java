package blob.protocol;

import blob.codec.MessageCodec;
import blob.scan.DeviceScanner;

// Identifies a mixer model from its reported name and opens the model's connection.
public abstract class ModelDetector {
    protected final DeviceScanner scanner;
    protected final MessageCodec codec;

    /**
     * Subclasses share the scanner and the codec.
     */
    protected ModelDetector(DeviceScanner scanner, MessageCodec codec) {
        this.scanner = scanner;
        this.codec = codec;
    }

    /**
     * Subclasses map a reported name to a model index.
     */
    public abstract int getModelIndex(String name);

    public abstract Connection<?, ?> createConnection();
}
