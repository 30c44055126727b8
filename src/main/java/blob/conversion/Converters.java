package blob.conversion;

// Value converters of a device.
public class Converters {
    /**
     * Null until set; Device.open fills converters from createConverters only when online.
     */
    public Converter level;

    public interface Converter {
        float toValue(float raw);
    }
}
