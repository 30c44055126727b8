package blob.protocol;

// One meter; holds the last raw value read from the meter stream.
public class MeterTarget {
    /**
     * Overwritten by each read; 0 until the first.
     */
    public int value;
}
