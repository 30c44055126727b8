package blob.device;

import java.util.List;

// The strip colours a device offers.
public abstract class ColorScheme {
    /**
     * Subclasses decide what the index selects; Device.createColorScheme returns null by default.
     */
    public abstract List<ColorOption> getColors(int index);
}
