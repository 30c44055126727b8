package blob.nav;

// A screen of the app; A is its context, B its frame, C its controller.
public interface Screen<A, B, C> {
    /**
     * Creates the screen's content.
     */
    void build();

    /**
     * Releases what build() created.
     */
    void dispose();
}
