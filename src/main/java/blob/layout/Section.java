/*
 * A section with a mutable index and nothing else.
 */
package blob.layout;

public class Section {
    public int index;
}
