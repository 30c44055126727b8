/*
 * Callback that receives the integer id passed when a click happens.
 */
package blob.ui;

public interface ClickListener {
    void onClick(int id);
}
