package blob.scale;

/**
 * Maps a value onto 0..1 and back.
 */
public interface Range {

    float normalize(float value);

    float denormalize(float position);

    // logarithmic map of min..max, as a frequency grid needs
    static Range log(float min, float max) {
        // Needs min above 0. With 20..20000, normalize(200) is 1/3 and denormalize(0.5) is about
        // 632.
        double ratio = max / (double) min;
        return new Range() {
            public float normalize(float value) {
                return (float) (Math.log(value / (double) min) / Math.log(ratio));
            }

            public float denormalize(float position) {
                return (float) (min * Math.pow(ratio, position));
            }
        };
    }
}
