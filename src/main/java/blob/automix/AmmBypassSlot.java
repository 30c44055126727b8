/*
 * Provides a mixer input that leaves its signal untouched: the processor's transform returns its
 * input as is, and the mixer assignment is a held parameter that starts with no mixer.
 */
package blob.automix;

import blob.menu.MenuBase;
import blob.mixing.Mixer;
import blob.mixing.MixerInput;
import blob.param.Parameter;
import blob.process.Processor;
import blob.values.Values;

public final class AmmBypassSlot
    extends MenuBase
    implements MixerInput {
    public Processor pipeline = new Processor();

    public AmmBypassSlot() {
        pipeline.transform = input -> input;
    }

    final Parameter<Mixer> selector =
        Values.holding(null);

    @Override
    public final Processor getProcessor() {
        return pipeline;
    }

    @Override
    public final Parameter<Mixer> getMixerParameter() {
        return selector;
    }
}
