package blob.metering;

// Where a device's meter levels come from.
public class MeterSource {
}
