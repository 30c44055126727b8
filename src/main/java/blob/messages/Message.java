package blob.messages;

// A value received from the console.
public class Message {
    /**
     * Fixed at construction; null is accepted.
     */
    public final Object payload;

    public Message(Object payload) {
        this.payload = payload;
    }
}
