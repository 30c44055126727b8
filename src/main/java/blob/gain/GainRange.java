/*
 * Maps dB values to fader positions on a curve of 40 dB per decade, and back.
 */
package blob.gain;

/**
 * Fader law in dB: 0 is -inf, 1 is the top gain.
 */
public abstract class GainRange extends blob.range.Range {
    final int top;

    public GainRange(int top) {
        this.top = top;
        unit = " dB";
        decimals = 1;
        // The default is normalize(0), the 0 dB position: top 10 gives 10^(-0.25), about 0.562.
        defaultValue = (float) Math.pow(10, -top / 40.0);
    }

    public abstract String label();

    @Override
    public String getLabel() {
        return label();
    }

    @Override
    public float normalize(float value) {
        // Values at or below -100 dB map to 0, and values above top clamp to 1.
        return value <= -100 ? 0 : Math.min(1, (float) Math.pow(10, (value - top) / 40));
    }

    @Override
    public float denormalize(float position) {
        // Inverse of normalize: top 10 and position 0.5 give 10 + 40*log10(0.5), about -2.04 dB.
        return position <= 0 ? -100 : (float) (top + 40 * Math.log10(position));
    }

    @Override
    public String text(float plain) {
        return plain <= -100 ? "-inf" + unit : super.text(plain);
    }
}
