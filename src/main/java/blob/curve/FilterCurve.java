/*
 * Computes magnitude responses, in dB, of equalizer filter shapes at a fixed set of band
 * frequencies, writing one value per band into a caller's buffer. The range constructor lays bands
 * out logarithmically from the bottom of a Range and keeps that range, which the mirrored
 * high-pass methods need. The array constructor adopts the given frequencies without a range or
 * gains. Every compute method overwrites buf[0..bandCount), so buf must hold at least bandCount
 * entries. sumBands adds the per-band values of enabled equalizer bands into one combined curve.
 */
package blob.curve;

import blob.dsp.GainStage;
import blob.eq.Equalizer;
import blob.scale.Range;

public class FilterCurve {

    public final float[] gains;
    public final float[] frequencies;
    public final int bandCount;
    /**
     * Set only by the range constructor; computeButterworthHighPass and computeLowPassAltMapped
     * read it.
     */
    private Range range;


    public FilterCurve(int pointsPerDecade, Range range) {
        this.range = range;
        float minFrequency = range.denormalize(0);

        // Band count is floor(decades × pointsPerDecade) + 1, so both ends are included. For
        // example, 20 Hz to 20 kHz is 3 decades; with 10 points per decade that gives 31 bands.
        this.bandCount = (int) Math.floor(Math.log10(range.denormalize(1f) / minFrequency) * pointsPerDecade) + 1;

        this.frequencies = new float[bandCount];
        this.gains = new float[bandCount];

        // Evenly spaced per decade, starting at the lowest frequency of the range
        for(int i = 0; i < bandCount; ++i) {
            this.frequencies[i] = (float)(minFrequency * Math.pow(10.0D, (double)i / (double)pointsPerDecade));
            // gains holds each frequency's normalized position in the range, not a dB value.
            this.gains[i] = range.normalize(this.frequencies[i]);
        }

    }

    /**
     * Keeps a reference to the array rather than a copy. Range and gains stay null, so only
     * methods that take no stored range can run on this instance.
     */
    public FilterCurve(float[] values) {
        this.frequencies = values;
        this.bandCount = values.length;
        this.gains = null;
    }
    public final void computePeak(float f, float gainDb, float q, float[] buf, double theta_b) {
        // amp is 10^(gainDb/40) and k = (theta_b·q)². At the centre, where w equals wp, the
        // (wp²−w²) terms vanish and numerator/denominator is amp⁴, so the band reads
        // 20·log10(amp²) = gainDb; with gainDb 6 it is 6 dB at f. Far from f the squared
        // difference dominates both terms and the result tends to 0 dB. A larger k shrinks the
        // extra terms and narrows the peak.
        double w_p = 2 * Math.PI * f;
        double wp2 = w_p * w_p;
        double amp = Math.pow(10, gainDb / 40);
        double amp2 = amp * amp;
        double k = Math.pow(theta_b * q, 2d); // "resonance"
        double w, w2, numerator;
        for (int i = 0; i < bandCount; i++) {
            w = 2 * Math.PI * frequencies[i];
            w2 = w * w;
            numerator = (wp2 - w2) * (wp2 - w2) + amp2 * wp2 * w2 / k;
            double denominator = (wp2 - w2) * (wp2 - w2) + wp2 * w2 / (k * amp2);
            buf[i] = (float) (20d * Math.log10(Math.sqrt(numerator / denominator)));
        }
    }
    public final void computeSecondOrderLowPass(float f, float[] buf, float q) {
        // Here buf comes before q in the signature. theta_b = qp², and because numerator equals
        // wo⁴ × denominator, the magnitude is wo²/√denominator. That is about 1 (0 dB) well below
        // f and exactly qp at w = wo, so the corner reads 20·log10(qp) dB.
        double qp = 0.7649999797344208 * q;
        double wo = 2 * Math.PI * f;
        double wo2 = wo * wo;
        double theta_b = qp * qp; // "resonance"
        double ratio = wo / qp;
        double w, w2, numerator;
        for (int i = 0; i < bandCount; i++) {
            w = 2 * Math.PI * frequencies[i];
            w2 = w * w;
            numerator = wo2 - w2;
            numerator *= numerator;
            double denominator = numerator + wo2 * w2 / theta_b;
            numerator = wo2 * wo2 - wo2 * w2;
            numerator *= numerator;
            double imaginary = ratio * w * wo2;
            numerator += imaginary * imaginary;
            // numerator is wo⁴ × denominator, so this is the low-pass magnitude wo² / |D|.
            buf[i] = (float) (20 * Math.log10(Math.sqrt(numerator) / denominator));
        }
    }
    public final void computeButterworthLowPass(float f, float[] buf, int slopeDB) {
        // f is in Hz and used directly. The response is −10·log10(1 + (fᵢ/f)^(2q)) with q from
        // qForOrder, which gives exactly −3.01 dB at f for any slope. For slope 12 (q 2.47), a
        // band at 2f gives 2^4.94 ≈ 30.7, so −10·log10(31.7) ≈ −15.0 dB.
        float q = qForOrder(slopeDB);
        for (int i = 0; i < bandCount; i++) {
            double rel = frequencies[i] / f;
            double response = -10d * Math.log10(1d + Math.pow(rel, 2 * q));
            buf[i] = (float) response;
        }
    }
    public final void computeButterworthHighPass(float f, float[] buf, int slopeDB) {
        // The cutoff is reflected to the opposite position of the stored range, and the low-pass
        // formula runs over the frequencies read backwards, so attenuation lands at the low-index
        // bands. Needs the range constructor, since range is read here.
        f = range.denormalize( 1 - range.normalize(f));
        float q = qForOrder(slopeDB);
        // mirrored: band i reads the frequencies from the top down
        for (int i = 0; i < bandCount; i++) {
            double rel = frequencies[(bandCount - 1) - i] / f;
            double response = -10d * Math.log10(1d + Math.pow(rel, 2 * q));
            buf[i] = (float) response;
        }
    }
    public final void computeLowPassMapped(Range range, float f, float[] buf, int slopeDB) {
        // Here f is a normalized position, shifted down by a fixed offset before conversion, and
        // the range argument hides the stored field. Only slopes 12, 24 and 48 set an exponent;
        // any other leaves q at 0, so every band reads −10·log10(2) ≈ −3.01 dB.
        f = range.denormalize(f - 0.03718768f);
        float q = 0f;
        switch(slopeDB) {
            case 12:
                q = 2.3573925F;
                break;
            case 24:
                q = 4.49F;
                break;
            case 48:
                q = 5.946626f;
                break;
        }
        for (int i = 0; i < bandCount; i++) {
            double response = -10d * Math.log10(1d + Math.pow(frequencies[i] / f, 2 * q));
            buf[i] = (float) response;
        }
    }
    public final void computeHighPassMapped(Range range, float f, float[] buf, int slopeDB) {
        // Reflects the normalized f and shifts it up by the same offset the low-pass variant
        // subtracts, then reads frequencies backwards as computeButterworthHighPass does. The
        // slope table, and the flat −3.01 dB for unlisted slopes, match computeLowPassMapped.
        f = range.denormalize( (1 - f) + 0.03718768f);
        float q = 0f;
        switch(slopeDB) {
            case 12:
                q = 2.3573925F;
                break;
            case 24:
                q = 4.49F;
                break;
            case 48:
                q = 5.946626f;
                break;
        }
        for (int i = 0; i < bandCount; i++) {
            double rel = frequencies[(bandCount - 1) - i] / f;
            double response = -10d * Math.log10(1d + Math.pow(rel, 2 * q));
            buf[i] = (float) response;
        }
    }
    public final void computeLowPassAlt(Range range, float f, float[] buf, int slopeDB) {
        // Works like computeLowPassMapped but adds an 18 dB case and uses a steeper exponent for
        // 48. The shifted cutoff goes into fp and f is left untouched.
        float fp = range.denormalize(f - 0.03718768f);
        float q = 0f;
        switch(slopeDB) {
            case 12:
                q = 2.3573925F;
                break;
            case 24:
                q = 4.49F;
                break;
            case 18:
                q = 3.6129518f;
                break;
            case 48:
                q = 8.184663f;
                break;
        }
        for (int i = 0; i < bandCount; i++) {
            double response = -10d * Math.log10(1d + Math.pow(frequencies[i] / fp, 2 * q));
            buf[i] = (float) response;
        }
    }
    public final void computeLowPassAltMapped(float f, float[] buf, int slopeDB) {
        // Takes f in Hz and mirrors it through the stored range, reading frequencies backwards as
        // computeButterworthHighPass does, but with the exponent table of computeLowPassAlt.
        // Unlisted slopes give a flat −3.01 dB.
        f = range.denormalize( 1 - range.normalize(f));
        float q = 0f;
        switch(slopeDB) {
            case 12:
                q = 2.3573925F;
                break;
            case 24:
                q = 4.49F;
                break;
            case 18:
                q = 3.6129518f;
                break;
            case 48:
                q = 8.184663f;
                break;
        }
        for (int i = 0; i < bandCount; i++) {
            double response = -10d * Math.log10(1d + Math.pow(frequencies[(bandCount - 1) - i] / f, 2 * q));
            buf[i] = (float) response;
        }
    }
    public final void computeLinkwitzLowPass(float f, float[] buf) {
        // Evaluates the computeSecondOrderLowPass formula with a fixed qp of 0.765 and q2 ≈ qp²,
        // then doubles the dB. Each section reads 20·log10(0.765) ≈ −2.33 dB at f, so the total
        // there is about −4.65 dB.
        double wp = 2 * Math.PI * f;
        double qp = 0.7649999797344208;
        double wp2 = wp * wp;
        double q2 = 0.5852249689936643;
        double ratio = wp / qp;
        double w2, w, numerator;
        for (int i = 0; i < bandCount; i++) {
            w = 2 * Math.PI * frequencies[i];
            w2 = w * w;
            numerator = wp2 - w2;
            numerator *= numerator;
            double denominator = numerator + wp2 * w2 / q2;
            numerator = wp2 * wp2 - wp2 * w2;
            numerator *= numerator;
            double imaginary = ratio * w * wp2;
            numerator += imaginary * imaginary;
            // doubled: two cascaded second-order sections
            buf[i] = (float) (2 * (20 * Math.log10(Math.sqrt(numerator) / denominator)));
        }
    }
    public final void computeShelf(float f, float gainDb, float q, float[] buf) {
        // qp is 0.8·q and amp is 10^(gainDb/40). As w approaches 0, re tends to amp²·wp⁴ and the
        // denominator to wp⁴, giving gainDb. As w grows, both scale as amp²·w⁴ and the result
        // tends to 0 dB, a low-shelf shape turning over near f. clampGains then trims any
        // overshoot.
        double qp = 0.8f * (double) q;
        double wp = 2 * Math.PI * f;
        double amp = Math.pow(10, gainDb / 40f);

        double wo2 = wp * wp;
        double wp4 = wo2 * wo2;
        double qr = amp / (qp * qp);
        double A = ((qr) - (amp * amp) - 1d) * wo2;
        double B = (1d - amp) * (amp * Math.sqrt(amp) / qp);
        double wp3 = wo2 * wp;
        double C = qr * wo2;
        for (int i = 0; i < bandCount; i++) {
            double w = 2 * Math.PI * frequencies[i];
            double w2 = w * w;
            double re = amp * (amp * (wp4 + w2 * w2) + w2 * A);
            double im = B * (wp3 * w + wp * w2 * w);
            double den = wo2 - amp * w2;
            buf[i] = (float) (20 * Math.log10(Math.sqrt(re * re + im * im) / (den * den + C * w2)));
        }
        clampGains(buf, gainDb);
    }
    public final void computeShelfInverse(float f, float gainDb, float q, float[] buf) {
        double qp = 0.8f * (double) q;
        double wp = 2 * Math.PI * f;
        double amp = Math.pow(10, gainDb / 40f);
        double wo2 = wp * wp;
        double wp4 = wo2 * wo2;
        double qr = amp / (qp * qp);
        double A = ((qr) - (amp * amp) - 1d) * wo2;
        double B = (1d - amp) * (amp * Math.sqrt(amp) / qp);
        double wp3 = wo2 * wp;
        double C = qr * wo2;
        for (int i = 0; i < bandCount; i++) {
            double w = 2 * Math.PI * frequencies[i];
            double w2 = w * w;
            double re = amp * (amp * (wp4 + w2 * w2) + w2 * A);
            double im = B * (wp3 * w + wp * w2 * w);
            // The only change from computeShelf is den = amp·wp² − w², which swaps the limits:
            // bands far below f tend to 0 dB and bands far above tend to gainDb.
            double den = amp * wo2 - w2;
            buf[i] = (float) (20 * Math.log10(Math.sqrt(re * re + im * im) / (den * den + C * w2)));
        }
        clampGains(buf, gainDb);
    }
    // keeps each value between 0 dB and the shelf gain
    private void clampGains(float[] buf, float gainDb) {
        // A positive gain bounds values to [0, gainDb], otherwise to [gainDb, 0]; with gainDb −6,
        // −7.2 becomes −6 and 0.4 becomes 0. Zero gain flattens every band to 0.
        if (gainDb > 0f)
            for (int i = 0; i < bandCount; i++)
                buf[i] = Math.max(0f, Math.min(gainDb, buf[i]));
        else
            for (int i = 0; i < bandCount; i++)
                buf[i] = Math.min(0f, Math.max(gainDb, buf[i]));
    }
    public void sumBands(Equalizer.Band[] filters, float[] buf, GainStage[] gainBuffers) {
        // Each entry restarts at 0 and sums values[i] of every enabled band, so with no enabled
        // bands the result is all zeros. Each band's values array must hold at least bandCount
        // entries.
        for (int i = 0; i < bandCount; i++) {
            buf[i] = 0f;
            for (Equalizer.Band band : filters) {
                if (band.enabled)
                    buf[i] += band.values[i];
            }
        }
    }
    /**
     * Exponent for the Butterworth pair; slopes not listed, 24 among them, fall back to 4.49.
     */
    private static float qForOrder(int slopeDB) {
        switch(slopeDB) {
            case 6:
                return 1.3999f;
            case 12:
                return 2.47f;
            case 18:
                return 3.485f;
            case 36:
                return 5.5f;
            case 48:
                return 8.184663f;
            default:
                return 4.49f;
        }
    }
}
