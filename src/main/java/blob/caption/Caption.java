package blob.caption;

// A group's id and shown text.
public class Caption {
    /**
     * Both fields start null, and nothing ties id to text.
     */
    public String id;
    public String text;
}
