/*
 * An empty class with no fields or methods.
 */
package blob.panels;

public class Panel {
}
