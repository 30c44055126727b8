package blob.model;

// A detected mixer model; variant is its index in the detector's model list.
public class ModelInfo {
    /**
     * Index into the detector's model list, so it follows that list's order.
     */
    public int variant;

    public ModelInfo(int variant) {
        this.variant = variant;
    }
}
