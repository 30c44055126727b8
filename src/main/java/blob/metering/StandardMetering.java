/*
 * Metering that only holds the meter source it was given, with no behaviour.
 */
package blob.metering;

public class StandardMetering implements Metering {
    public final MeterSource source;

    public StandardMetering(MeterSource source) {
        this.source = source;
    }
}
