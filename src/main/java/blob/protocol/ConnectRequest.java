package blob.protocol;

// Type 11: open a connection (protocol 1 UDP, 0 TCP) to an IPv4 address and port.
public class ConnectRequest extends Message {
    public int connectionId;
    public byte protocol;
    /**
     * Four bytes for an IPv4 address.
     */
    public byte[] address;
    public int port;

    /**
     * Overwrites header.type; the header object is shared with the caller.
     */
    public ConnectRequest(MessageHeader header) {
        super(header);
        header.type = 11;
    }
}
