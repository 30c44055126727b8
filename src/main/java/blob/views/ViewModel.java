/*
 * A marker interface with no methods of its own.
 */
package blob.views;

public interface ViewModel {
}
