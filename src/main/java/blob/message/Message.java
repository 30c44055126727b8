/*
 * Carries a message's arguments and raw bytes, plus a header created with each message.
 */
package blob.message;

public class Message {
    public Object[] args;
    public final blob.protocol.MessageHeader header = new blob.protocol.MessageHeader();
    public byte[] data;
}
