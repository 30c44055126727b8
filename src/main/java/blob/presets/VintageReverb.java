package blob.presets;

import blob.binding.LinkedParameter;
import blob.format.Formatter;
import blob.mapping.ValueMapping;
import blob.param.Parameter;

public final class VintageReverb extends EffectModule {
    protected VintageReverb(PresetBank m) {
        super(m);
    }

    @Override
    public final void buildParams() {
        PresetBank.Slot p = this.presets.slot(0);

        this.register("on", p.param("on").toggle("on"));
        this.register("lfCut", p.param("lfCut").range("Lo-Cut", 10, 500, 400, true, " Hz", 0, 0.5f));
        this.register("hfCut", p.param("hfCut").range("Hi-Cut", 0.2f, 20.0f, 400, true, " kHz", 1, 0.5f));
        
        this.register("lfDecay", p.param("lfDecay").range("LF Decay", 0.1f, 10.0f, 400, true, "x", 1, 0.5f));
        this.register("lfXOver", p.param("lfXOver").range("LF X-Over", 20, 500, 400, true, " Hz", 0, 0.5f));
        this.register("hfXOver", p.param("hfXOver").range("HF X-Over", 1.0f, 20.0f, 400, true, " kHz", 1, 0.5f));
        this.register("hfDecay", p.param("hfDecay").range("HF Decay", 0.1f, 1.0f, 400, true, "x", 1, 0.5f));
        this.register("preDelay", p.param("preDelay").range("Pre Delay", 0, 200, 1, false, " ms", 0, 0.5f));
        
        Parameter sizeParam = p.param("size").range("Size", 1, 100, 1, false, " %", 0, 0.5f);
        this.register("size", sizeParam);
        // Decay is mapped through DecayScaling, which reads the live value of sizeParam, so size
        // has to be built before decay and is handed in again so the two stay linked.
        this.register("decay", new LinkedParameter(p.param("decay").mapped(new DecayScaling(sizeParam)), sizeParam));
        this.register("density", p.param("density").range("Density", 0, 100, 1, false, " %", 0, 0.5f));
        this.register("mix", p.param("mix").range("Mix", 0, 100, 1, false, " %", 0, 0.5f));
    }

    @Override
    public final String getName() {
        return "Vintage Reverb";
    }

    @Override
    public final String getCategory() {
        return "Reverb";
    }

    /**
     * Logarithmic decay time scale whose range grows with the room size.
     */
    static final class DecayScaling extends ValueMapping {
        private final Parameter<Float> sizeParam;

        public DecayScaling(Parameter<Float> sizeParam) {
            super(0.002f);
            this.sizeParam = sizeParam;
        }

        @Override
        public final float normalize(float value) {
            final float size = this.sizeParam.getValue().floatValue();
            // The log base grows with the square of size: at size 0 it is 2, at size 0.5 it is
            // 51.5, and at size 1 it is 200.
            final float k = 2.0f + (size * size) * 198.0f;
            // This inverts denormalize, so value must stay above zero or the log is undefined.
            // With k = 200, a value of 20 s gives log(200)/log(200) = 1.
            return (float)(Math.log(value * 10.0f) / Math.log(k));
        }

        @Override
        public final float denormalize(float position) {
            final float size = this.sizeParam.getValue().floatValue();
            final float k = 2.0f + (size * size) * 198.0f;
            // At position = 0 this is always 0.1 s, whatever the size. At position = 1 it is
            // 0.1 * k, so the top of the range runs from 0.2 s to 20 s as size grows from 0 to 1.
            return (float)(0.1f * Math.pow(k, position));
        }

        @Override
        public final String formatWithUnit(float position) {
            return this.format(position, this.getUnit());
        }

        @Override
        public final String formatValue(float position) {
            // The decay is shown in seconds with one decimal, so 0.1 s still shows.
            return Formatter.format(this.denormalize(position), 1, false);
        }

        @Override
        public final String getUnit() {
            return " s";
        }

        @Override
        public final String getLabel() {
            return "Decay";
        }
    }
}
