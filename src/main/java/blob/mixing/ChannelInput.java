/*
 * Wraps a channel as a mixer input. Its processor starts with an identity transform, and bindMute
 * and bindWeight just store the parameter given, so a later call replaces an earlier one and null
 * leaves the field empty.
 */
package blob.mixing;

import blob.channel.Channel;
import blob.menu.MenuBase;
import blob.param.Parameter;
import blob.process.Processor;
import blob.values.Values;

// A channel as a mixer input: its processor, the bound mute and weight, and the mixer it feeds.
public class ChannelInput extends MenuBase implements MixerInput {
    public final Channel<?> channel;
    public final Processor processor = new Processor();
    public final Parameter<Mixer> mixer = Values.holding(null);
    /**
     * Null until bindMute is first called; weight stays null the same way until bindWeight.
     */
    public Parameter<Boolean> mute;
    public Parameter<Float> weight;

    public ChannelInput(Channel<?> channel) {
        this.channel = channel;
        processor.transform = input -> input;
    }

    @Override
    public Processor getProcessor() {
        return processor;
    }

    @Override
    public Parameter<Mixer> getMixerParameter() {
        return mixer;
    }

    @Override
    public void bindMute(Parameter<Boolean> mute) {
        this.mute = mute;
    }

    @Override
    public void bindWeight(Parameter<Float> weight) {
        this.weight = weight;
    }
}
