/*
 * An ArrayList subtype that adds no behaviour of its own.
 */
package blob.util;

import java.util.ArrayList;

public class ItemList<T> extends ArrayList<T> {
}
