/*
 * Builds a single-section reverb whose decay choices depend on the room size. All parameters are
 * read from the owner's section 0. Room size uses a stepped scale, and decay uses a DecayScale
 * that watches the room size parameter and swaps its stepped curve when the room size value
 * crosses a threshold. Decay is stored wrapped in a LinkedParameter together with room size.
 */
package blob.presets;

import blob.binding.LinkedParameter;
import blob.meter.LevelScale;
import blob.param.Parameter;
import blob.scale.DelegatingScale;
import blob.scale.SegmentScale.Segment;
import blob.scale.SteppedScale;

public final class Reverb extends EffectModule {

    protected Reverb(Channel owner) {
        super(owner);
    }

    @Override
    public final void buildParams() {
        var slot = owner.section(0);
        // Level is scaled by a LevelScale rather than built with range.
        this.put("level", slot.param("audioLevel").scaled(new LevelScale()));
        this.put("pDly", slot.param("preDelay").range("Pre Delay", 0, 990, 10, false, " ms", 0, 0.5f));

        // Room size uses a two-segment stepped scale with unit "m". It must be created before
        // decay, because DecayScale reads it.
        var roomSize = slot.param("roomSize").scaled(new SteppedScale(new Segment[]{
                new Segment(15, 60, 5),
                new Segment(60, 90, 15),
        }, "m", 0, "Room size"));
        this.put("size", roomSize);

        // The DecayScale constructor already calls updateCurve, so the decay scale has a curve
        // chosen from the current room size before first use.
        var decayScale = new DecayScale(roomSize);
        var decay = slot.param("decay").scaled(decayScale);
        this.put("decay", new LinkedParameter(decay, roomSize));
        this.put("reflectionPattern", slot.param("pattern").range("Pattern", 0, 9, 1, false, "", 0, 0.5f));
        // Keys and section names cross here: "reflectionLevel" reads section parameter "level",
        // while the "level" key reads "audioLevel".
        this.put("reflectionLevel", slot.param("level").range("Refl. Level", 0, 9, 1, false, " dB", 0, 0.5f));
        this.put("loFreq", slot.param("lf").range("Lo Freq", -7, 7, 1, false, " dB", 0, 0.5f));
        this.put("hiFreq", slot.param("hf").range("Hi Freq", -7, 7, 1, false, " dB", 0, 0.5f));

        this.put("stereo", slot.param("stereo").toggle("Stereo"));
        this.put("mix", slot.param("mix").range("Mix", 0, 100, 1, false, " %", 0, 1));
        this.put("reverbMute", slot.param("muteRev").toggle("Rev Mute"));
        this.put("inputMute", slot.param("muteIn").toggle("Input Mute"));
        this.put("on", slot.param("on").toggle("On"));
    }

    @Override
    public final String getName() {
        return "DN 780 Digital Reverberator";
    }

    @Override
    public final String getCategory() {
        return "Reverb";
    }

    /**
     * Scale that delegates every conversion to a SteppedScale picked from one of three curves
     * according to the current room size value.
     */
    static final class DecayScale extends DelegatingScale {

        private final Parameter<Float> roomSize;
        /**
         * -1 never equals a value returned by currentCurve (0, 1 or 2), so the first updateCurve
         * always builds a delegate.
         */
        private int curveIndex = -1;

        DecayScale(Parameter<Float> roomSize) {
            // The room size scale is only a starting delegate; updateCurve on the next line
            // replaces it.
            super(roomSize.getScale());
            this.roomSize = roomSize;
            updateCurve();
        }

        @Override
        public final float getNormalized(float plainValue) {
            // Every conversion checks the room size first, so a room size change takes effect on
            // the next call without any listener.
            updateCurve();
            return super.getNormalized(plainValue);
        }

        @Override
        public final float getPlainValue(float normalized) {
            updateCurve();
            return super.getPlainValue(normalized);
        }

        @Override
        public final String getDisplayText(float plainValue) {
            updateCurve();
            return super.getDisplayText(plainValue);
        }

        // the available decay times depend on the current room size range
        private void updateCurve() {
            final int ci;
            // Returns early while the curve is unchanged, so a new SteppedScale is built only when
            // the room size value crosses a threshold.
            if ((ci = currentCurve()) == curveIndex) return;
            curveIndex = ci;

            Segment[] r;
            // Curve 0 has eight segments, and curves 1 and 2 have ten each.
            if (ci == 0) {
                r = new Segment[]{
                        new Segment(0.3f, 1.1f, 0.2f),
                        new Segment(1.1f, 2.5f, 0.1f),
                        new Segment(2.5f, 2.9f, 0.2f),
                        new Segment(2.9f, 3.2f, 0.3f),
                        new Segment(3.2f, 4.0f, 0.4f),
                        new Segment(4.0f, 4.8f, 0.8f),
                        new Segment(4.8f, 6.0f, 1.2f),
                        new Segment(6.0f, 8.0f, 2.0f),
                };
            } else if (ci == 1) {
                r = new Segment[]{
                        new Segment(0.4f, 1.4f, 0.2f),
                        new Segment(1.4f, 2.6f, 0.1f),
                        new Segment(2.6f, 3.0f, 0.2f),
                        new Segment(3.0f, 3.3f, 0.3f),
                        new Segment(3.3f, 3.8f, 0.5f),
                        new Segment(3.8f, 4.5f, 0.7f),
                        new Segment(4.5f, 5.5f, 1.0f),
                        new Segment(5.5f, 6.8f, 1.3f),
                        new Segment(6.8f, 8.0f, 1.2f),
                        new Segment(8.0f, 10, 2.0f),
                };
            } else {
                r = new Segment[]{
                        new Segment(0.5f, 1.5f, 0.2f),
                        new Segment(1.5f, 2.7f, 0.1f),
                        new Segment(2.7f, 3.0f, 0.3f),
                        new Segment(3.0f, 3.4f, 0.4f),
                        new Segment(3.4f, 3.8f, 0.4f),
                        new Segment(3.8f, 4.5f, 0.7f),
                        new Segment(4.5f, 5.5f, 1.0f),
                        new Segment(5.5f, 7.0f, 1.5f),
                        new Segment(7.0f, 9.0f, 2.0f),
                        new Segment(9.0f, 15, 3.0f),
                };
            }

            this.delegate = new SteppedScale(r, " s", 1, "Decay");
            // stepCount is refreshed together with the delegate so that both describe the same
            // curve.
            this.stepCount = delegate.stepCount;
        }

        private int currentCurve() {
            float value = roomSize.getValue();
            // Thresholds are checked from the top down. For example, 0.7 gives curve 2, 0.5 gives
            // curve 1 and 0.2 gives curve 0; a value exactly at a threshold takes the higher
            // curve.
            if (value >= 0.6674719f) return 2;
            if (value >= 0.33505446) return 1;
            return 0;
        }
    }
}
