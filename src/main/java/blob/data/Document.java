/*
 * Holds one public, mutable View reference, which is null until it is assigned.
 */
package blob.data;

import blob.ui.View;

public class Document<T> {
    public View view;
}
