package blob.view;

// How a group's entries are shown.
public enum ViewType {
    /**
     * The only view type defined.
     */
    GROUPED
}
