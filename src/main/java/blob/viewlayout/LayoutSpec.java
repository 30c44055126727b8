/*
 * Mutable layout hints; expand and expandVertically each set their flag and return this so calls
 * can be chained.
 */
package blob.viewlayout;

public class LayoutSpec {
    public String name;
    public int weight;
    public boolean expanded;
    public boolean expandedVertically;

    public LayoutSpec expand() {
        expanded = true;
        return this;
    }

    public LayoutSpec expandVertically() {
        expandedVertically = true;
        return this;
    }
}
