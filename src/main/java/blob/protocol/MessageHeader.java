/*
 * Holds a message's kind code: 10 status, 11 connect, 12 data.
 */
package blob.protocol;

public class MessageHeader {
    public int type;
}
