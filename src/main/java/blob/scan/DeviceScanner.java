package blob.scan;

// Finds mixers on the network.
public class DeviceScanner {
}
