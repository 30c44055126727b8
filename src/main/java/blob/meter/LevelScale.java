/*
 * Maps decibels to fader positions by 10^((dB-10)/40), with -100 dB and below as the silent end.
 */
package blob.meter;

import blob.scale.Scale;

/**
 * Fader law: 0 is -inf, 1 is +10 dB.
 */
public class LevelScale extends Scale {
    public LevelScale() {
        unit = " dB";
        decimals = 1;
        label = "Level";
    }

    @Override
    public float getNormalized(float plainValue) {
        // Example: -30 dB gives 10^-1 = 0.1; anything above +10 dB caps at 1.
        return plainValue <= -100 ? 0 : Math.min(1, (float) Math.pow(10, (plainValue - 10) / 40));
    }

    @Override
    public float getPlainValue(float normalized) {
        // Inverse: 0.1 gives 10 + 40·(-1) = -30 dB; zero or less gives -100.
        return normalized <= 0 ? -100 : (float) (10 + 40 * Math.log10(normalized));
    }

    @Override
    public String getDisplayText(float plainValue) {
        return plainValue <= -100 ? "-inf" + unit : text(plainValue);
    }
}
