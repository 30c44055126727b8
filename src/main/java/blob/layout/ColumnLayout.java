/*
 * A linear layout for columns that adds nothing to LinearLayout.
 */
package blob.layout;

public class ColumnLayout extends LinearLayout {
    public ColumnLayout(float padding, float spacing) {
        super(padding, spacing);
    }
}
