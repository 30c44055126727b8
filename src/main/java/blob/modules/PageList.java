/*
 * An ArrayList of PageInfo entries that adds no members of its own.
 */
package blob.modules;

import java.util.ArrayList;

public class PageList extends ArrayList<PageInfo> {
}
