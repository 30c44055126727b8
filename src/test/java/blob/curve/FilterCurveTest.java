/*
 * Checks FilterCurve's magnitude curves, in dB, over a logarithmic band grid: peak, Butterworth,
 * second-order and Linkwitz curves, plus summing equalizer bands.
 */
package blob.curve;

import static org.junit.jupiter.api.Assertions.*;

import blob.dsp.GainStage;
import blob.eq.Equalizer;
import blob.scale.Range;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class FilterCurveTest {

    // 10 Hz to 10 kHz, 10 bands a decade: band 0 = 10 Hz, 10 = 100 Hz, 20 = 1 kHz, 30 = 10 kHz
    private final FilterCurve curve = new FilterCurve(10, Range.log(10f, 10000f));
    /**
     * Holds one output value per band.
     */
    private final float[] buf = new float[curve.bandCount];

    @Test
    void curvesMeetTheirCornersAndSlopes() {
        // Ten bands a decade across three decades gives 30 steps, so there are 31 bands.
        assertEquals(31, curve.bandCount);
        assertEquals(1000f, curve.frequencies[20], 0.01f);

        // A 6 dB peak at 1 kHz reaches 6 dB at band 20 and stays flat two decades below.
        curve.computePeak(1000f, 6f, 1f, buf, 1d);
        assertEquals(6f, buf[20], 0.01f);
        assertEquals(0f, buf[0], 0.1f);

        // With argument 12, each pass reads −3.01 dB at its 1 kHz corner, is flat in its passband,
        // and falls below −30 dB one decade into its stopband.
        curve.computeButterworthLowPass(1000f, buf, 12);
        assertEquals(-3.01f, buf[20], 0.05f);
        assertEquals(0f, buf[0], 0.1f);
        assertTrue(buf[30] < -30f);

        curve.computeButterworthHighPass(1000f, buf, 12);
        assertEquals(-3.01f, buf[20], 0.05f);
        assertEquals(0f, buf[30], 0.1f);
        assertTrue(buf[0] < -30f);
    }

    @Test
    void secondOrderAndLinkwitzAreLowPasses() {
        // damping 0.765 q = 1/√2: second-order Butterworth
        curve.computeSecondOrderLowPass(1000f, buf, 0.70710678f / 0.765f);
        assertEquals(-3.01f, buf[20], 0.05f);
        assertEquals(0f, buf[0], 0.1f);
        // A second-order slope falls 40 dB a decade, so one decade above 1 kHz reads −40 dB; the
        // Linkwitz curve reads −80 dB there, twice as steep.
        assertEquals(-40f, buf[30], 0.5f);

        curve.computeLinkwitzLowPass(1000f, buf);
        assertEquals(0f, buf[0], 0.1f);
        assertEquals(-80f, buf[30], 1f);
    }

    @Test
    void sumBandsAddsEnabledBandsOverBandCountOnly() {
        // Bands are filled with 1, 2 and 3, and the third is disabled, so 1 + 2 = 3 is written
        // over the 31 band slots while the five extra slots keep their 9.
        Equalizer.Band[] bands = new Equalizer.Band[3];
        for (int b = 0; b < 3; b++) {
            bands[b] = new Equalizer.Band(curve.bandCount, new GainStage());
            Arrays.fill(bands[b].values, b + 1);
        }
        bands[2].enabled = false;
        float[] longer = new float[curve.bandCount + 5];
        Arrays.fill(longer, 9f);

        curve.sumBands(bands, longer, null);
        assertEquals(3f, longer[0]);
        assertEquals(3f, longer[30]);
        assertEquals(9f, longer[31]);
    }
}
