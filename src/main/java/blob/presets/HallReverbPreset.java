/*
 * Declares a single-group hall reverb with a fixed name and category. All of its controls are read
 * from parameter group 0 and registered by string key in a flat list. Size is kept in a local so
 * that the same router is both registered and handed to decay. Decay wraps a SizeScaledRange over
 * size in a DependentParameter.
 */
package blob.presets;

import blob.dependent.DependentParameter;
import blob.routing.ParameterRouter;
import blob.scaling.SizeScaledRange;

public final class HallReverbPreset extends EffectModule
{

    protected HallReverbPreset(ParamSet paramSet)
    {
        super(paramSet);
    }

    @Override
    public final void buildParameters()
    {
        final ParamSet.ParamGroup params = this.params.getGroup(0);
        // The on toggle is registered under the plain string key on and carries the lowercase
        // label on.
        addParameter("on", params.param("on").toggle("on"));
        addParameter("aud", params.param("audition").toggle("Audition"));
        addParameter("lfCut",
                params.param("lfCut")
                        .numeric("Lo-Cut",
                                10, 500, 400, true, " Hz", 1, 0.5f));
        addParameter("x", params.param("xOver")
                .numeric("LF X-Over",
                        20, 500, 400, true, " Hz", 1, 0.5f));
        addParameter("lfDecay",
                params.param("lfDecay")
                        .numeric("LF Decay",
                                0.5f, 2, 0.1f, false, "x", 1, 0.5f));
        // Hi-Cut and HF Damp are given in kHz, unlike the lo-cut and crossover, which are in Hz.
        addParameter("hfCut",
                params.param("hfCut")
                        .numeric("Hi-Cut",
                                0.2f, 20, 400, true, " kHz", 1, 0.5f));
        addParameter("mix",
                params.param("mix")
                        .numeric("Mix",
                                0, 100.f, 1.f, false, " %", 0, 0.5f));
        addParameter("preDelay",
                params.param("preDelay")
                        .numeric("Pre Delay",
                                0, 200, 1, false, " ms", 0, 0.5f));
        // Size must be built before decay because decay receives this router when it is
        // constructed; moving decay above it would leave no size router to pass.
        final ParameterRouter sizeParam = params.param("size")
                .numeric("Size",
                        1, 100, 1, false, " %", 0, 0.5f);
        addParameter("size", sizeParam);
        // the decay range depends on the current size
        addParameter("decay", new DependentParameter(params.param("decay")
                .scaled(new SizeScaledRange(sizeParam, 200, 400, 5000, " ms", "Decay")), sizeParam));
        addParameter("diffusion",
                params.param("diffusion")
                        .numeric("Diffusion",
                                0, 100.f, 1.f, false, " %", 0, 0.5f));
        addParameter("hfDamp",
                params.param("hfDamp")
                        .numeric("HF Damp",
                                1, 20, 400, true, " kHz", 1, 0.5f));
        addParameter("contourTime",
                params.param("contourTime")
                        .numeric("Contour Time",
                                0, 100.f, 1.f, false, " %", 0, 0.5f));
        addParameter("contourEnvelope",
                params.param("contourEnvelope")
                        .numeric("Contour Envelope",
                                0, 100.f, 1.f, false, " %", 0, 0.5f));
        addParameter("modulation",
                params.param("modulation")
                        .numeric("Modulation",
                                0, 100.f, 1.f, false, " %", 0, 0.5f));
    }

    @Override
    public final String getName()
    {
        return "Hall Reverb";
    }

    @Override
    public final String getCategory()
    {
        return "Reverb";
    }
}
