package blob.protocol;

// Type 10: status 1 opened (value = local port), 2 closed or failed.
public class StatusMessage extends Message {
    /**
     * value is only set when status is 1.
     */
    public int connectionId;
    public byte status;
    public int value;

    /**
     * Overwrites header.type on the caller's header.
     */
    public StatusMessage(MessageHeader header) {
        super(header);
        header.type = 10;
    }
}
