/*
 * An ArrayList with its own type name; it adds no behaviour.
 */
package blob.buffer;

import java.util.ArrayList;

public class Buffer<T> extends ArrayList<T> {
}
