package blob.range;

import blob.format.Formatter;

/**
 * A value range: maps plain values to 0..1 and back and formats them for display.
 */
public abstract class Range implements blob.scale.Range {
    public float stepSize;
    /**
     * Normalised position, not a plain value.
     */
    public float defaultValue = 0.5f;
    protected String unit = "";
    protected String label = "";
    public int decimals;
    public int flags;

    // plain value as shown, with its unit
    public String text(float plain) {
        // Unit is appended with no space added, so units carry their own leading space, like " s".
        return Formatter.format(plain, decimals, false) + unit;
    }

    /**
     * Takes a 0..1 position, not a plain value.
     */
    public String formatValue(float normalized) {
        return text(denormalize(normalized));
    }

    public int getFlags() {
        return flags;
    }

    public String getLabel() {
        return label;
    }

    public String getUnit() {
        return unit;
    }

    // discrete entries, or null for a continuous range
    public Object[] getEntries() {
        return null;
    }

    public String getUnitSuffix() {
        return unit;
    }

    // response map of a normalized position; linear here
    public float map(float normalized) {
        return normalized;
    }

    /**
     * Same as denormalize unless a subclass overrides it.
     */
    public float toDisplayValue(float normalized) {
        return denormalize(normalized);
    }

    // a period in this range's unit (" s", " Hz", else ms) as beats per minute
    public float toBpm(float value) {
        if (" s".equals(unit)) return 60f / value;
        if (" Hz".equals(unit)) return value * 60f;
        return 60000f / value;
    }

    // a tapped interval in ms as a value of this range, kept inside it
    public float valueAt(double ms) {
        float v = (float) (" s".equals(unit) ? ms / 1000 : " Hz".equals(unit) ? 1000 / ms : ms);
        return denormalize(Math.max(0, Math.min(1, normalize(v))));
    }

    /**
     * Clamped first, then rounded to a step: stepSize 0.25 turns 0.3 into 0.25. With stepSize 0 or
     * less it is only clamped.
     */
    public float snap(float normalized) {
        float n = Math.max(0, Math.min(1, normalized));
        return stepSize > 0 ? Math.round(n / stepSize) * stepSize : n;
    }
}
