package blob.protocol;

// A message on the relay transport; header.type tells its kind.
public class Message {
    /**
     * The reference is final but the header stays mutable; subclass constructors set its type.
     */
    public final MessageHeader header;

    public Message(MessageHeader header) {
        this.header = header;
    }
}
