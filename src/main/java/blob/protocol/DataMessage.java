package blob.protocol;

import blob.data.DataChunk;

// Type 12: bytes for or from an open connection.
public class DataMessage extends Message {
    public int connectionId;
    public int port;
    public DataChunk payload;

    /**
     * Overwrites header.type on the caller's header.
     */
    public DataMessage(MessageHeader header) {
        super(header);
        header.type = 12;
    }

    /**
     * Keeps the chunk as given, so later changes to it show through.
     */
    public void setPayload(DataChunk payload) {
        this.payload = payload;
    }
}
