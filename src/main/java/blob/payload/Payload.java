/*
 * Holds one mutable int index, which is public and defaults to zero.
 */
package blob.payload;

public class Payload {
    public int index;
}
