/*
 * An empty class with no fields or methods of its own.
 */
package blob.ui;

public class View {
}
