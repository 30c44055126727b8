package blob.catalog;

import blob.buffer.Buffer;

/**
 * One category of the show library (cue, scene, snippet) and its entry names.
 */
public class Category {

    private final Buffer<String> entries = new Buffer<>();

    /**
     * Returns the live buffer, so changes made by callers change the category.
     */
    public Buffer<String> getEntries() {
        return entries;
    }
}
