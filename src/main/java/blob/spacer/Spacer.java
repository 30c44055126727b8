package blob.spacer;

import blob.window.Frame;

// Empty space of a given size.
public class Spacer {
    public final float size;

    public Spacer(Frame frame, float size) {
        this.size = size;
    }
}
