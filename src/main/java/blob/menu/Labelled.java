package blob.menu;

/**
 * Object shown with a label.
 */
public interface Labelled
{
}
