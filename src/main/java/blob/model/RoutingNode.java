package blob.model;

/**
 * The routing component: one on/off state per routing block (0 recording, 1 playback).
 */
public class RoutingNode extends ModelNode {

    /**
     * Every block starts off (false); the array length is blockCount, so index 0 exists only when
     * blockCount is at least 1.
     */
    public final boolean[] blocks;

    public RoutingNode(int blockCount) {
        this.blocks = new boolean[blockCount];
    }
}
