package blob.codec;

// Frames the messages of a mixer connection.
public class MessageCodec {
}
