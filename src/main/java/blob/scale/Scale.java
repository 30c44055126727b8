package blob.scale;

/**
 * Scale speaking in plain values: normalised position to plain value and back, plain value to text.
 */
public abstract class Scale extends blob.range.Range {
    public int stepCount;

    public abstract float getNormalized(float plainValue);

    public abstract float getPlainValue(float normalized);

    public String getDisplayText(float plainValue) {
        return text(plainValue);
    }

    @Override
    public float normalize(float value) {
        return getNormalized(value);
    }

    @Override
    public float denormalize(float position) {
        return getPlainValue(position);
    }

    /**
     * Takes a normalised position and shows its plain value, so subclasses override getDisplayText
     * rather than this.
     */
    @Override
    public String formatValue(float normalized) {
        return getDisplayText(getPlainValue(normalized));
    }
}
