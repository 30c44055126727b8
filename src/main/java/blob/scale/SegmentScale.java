/*
 * A holder class that cannot be instantiated; its nested Segment records one from, to and step run
 * used to build stepped scales.
 */
package blob.scale;

public final class SegmentScale {
    private SegmentScale() {
    }

    // values from..to in steps of step
    public static final class Segment {
        public final float from, to, step;

        public Segment(float from, float to, float step) {
            this.from = from;
            this.to = to;
            this.step = step;
        }
    }
}
