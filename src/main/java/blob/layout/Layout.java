package blob.layout;

// Where a channel sits on the console: its node name and index in console keys.
public class Layout {
    /**
     * One shared instance; its fields are final, so every holder sees "Dual" and 0.
     */
    public static final Layout DUAL = new Layout("Dual", 0);

    public final String node;
    public final int index;

    public Layout(String node, int index) {
        this.node = node;
        this.index = index;
    }
}
