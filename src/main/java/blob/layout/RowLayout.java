/*
 * A linear layout for rows that adds nothing to LinearLayout.
 */
package blob.layout;

public class RowLayout extends LinearLayout {
    public RowLayout(float padding, float spacing) {
        super(padding, spacing);
    }
}
