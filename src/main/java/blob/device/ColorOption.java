/*
 * Describes one strip colour choice. One public constructor fills in only the palette, and the
 * other fills in the label, style key and two ints. The fields that a constructor does not fill
 * stay null or 0, and both constructors pass through the private one.
 */
package blob.device;

// A selectable strip colour: a standard palette entry, or a custom label and style key.
public class ColorOption {
    public final int id;
    public final int index;
    public final Palette palette;
    public final String label;
    public final String styleKey;
    public final int first;
    public final int second;

    public ColorOption(int id, int index, Palette palette) {
        this(id, index, palette, null, null, 0, 0);
    }

    public ColorOption(int id, int index, String label, String styleKey, int first, int second) {
        this(id, index, null, label, styleKey, first, second);
    }

    private ColorOption(int id, int index, Palette palette, String label, String styleKey, int first, int second) {
        this.id = id;
        this.index = index;
        this.palette = palette;
        this.label = label;
        this.styleKey = styleKey;
        this.first = first;
        this.second = second;
    }

    /**
     * Returns a new Palette on each call; records compare by number, so palettes with the same
     * number are equal.
     */
    public static Palette standard(int number) {
        return new Palette(number);
    }

    public record Palette(int number) {
    }
}
