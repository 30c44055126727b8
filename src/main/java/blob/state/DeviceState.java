package blob.state;

public class DeviceState {
}
