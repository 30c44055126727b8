/*
 * Holds one automix slot that can be assigned to an input channel. It registers per-index mute,
 * weight, assign and clear parameters. selectedIndex drives the assignment, with 0 meaning none
 * and n meaning channel number n-1. Whenever selectedIndex changes, the slot releases any previous
 * channel input, creates a standard input from the matching channel, binds mute, weight and mixer
 * to it, and takes over its processor. Stored assign and clear values arriving without an origin
 * feed selectedIndex, and selectedIndex changes that carry an origin are written back to assign or
 * clear.
 */
package blob.automix;

import blob.channel.Channel;
import blob.console.ConsoleDevice;
import blob.device.Device;
import blob.keys.ParameterKeys;
import blob.menu.MenuBase;
import blob.mixer.MixerEnums;
import blob.mixing.Mixer;
import blob.mixing.MixerInput;
import blob.param.Parameter;
import blob.process.Processor;
import blob.registry.ParameterRegistry;
import blob.values.Values;

public final class AmmSlot
    extends MenuBase
    implements MixerInput {
    Processor pipeline = new Processor();
    /**
     * Keeps the slot's own identity processor so the pipeline can be restored when a channel input
     * is released.
     */
    private final Processor passThrough = pipeline;
    private MixerInput activeSource;
    final Parameter<Boolean> mute;
    final Parameter<Float> weight;
    final Parameter<Integer> selectedIndex =
        Values.holding(0);
    final Parameter<Mixer> selected =
        Values.holding(null);
    final Device<?> context;

    public AmmSlot(ConsoleDevice context, ParameterKeys params, int index) {
        this.context = context;
        pipeline.transform = input -> input;
        ParameterRegistry scope = context.getRegistry();
        mute = context.parameters.createBoolean(params.muteKey(index), false);
        scope.register(mute);
        // Uses the interface's default binding on the slot itself, so mute and weight apply to the
        // slot even when no channel is assigned.
        MixerInput.super.bindMute(mute);
        weight =
            context.parameters.createFloat(params.weightKey(index), 0.0f, context.scales.forKey("ammWeight"));
        scope.register(weight);
        MixerInput.super.bindWeight(weight);
        Parameter<Integer> assignParam =
            context.parameters.createInt(params.assignKey(index), 0);
        scope.register(assignParam);
        Parameter<Integer> clearParam =
            context.parameters.createInt(params.clearKey(index), 0);
        scope.register(clearParam);
        // Stored values change the selection; the selection writes back only when it has an origin
        assignParam.addListener(
            (value, origin) -> {
                // Changes with an origin are skipped so that write-backs from the selectedIndex
                // listener do not feed back in; for example, a stored assign value of 3 sets
                // selectedIndex to 4.
                if (origin != null) {
                    return;
                }
                selectedIndex.setValue((int)value + 1, null);
            });
        clearParam.addListener(
            (value, origin) -> {
                if (origin != null) {
                    return;
                }
                selectedIndex.setValue(0, null);
            });
        selectedIndex.addListener(
            (value, origin) -> {
                int position = (int)value;
                // The old channel input is always released first, so reassigning a slot never
                // leaves two inputs bound to the same mute and weight.
                if (activeSource != null) {
                    activeSource.bindMute(null);
                    activeSource.bindWeight(null);
                    activeSource.getMixerParameter().setValue(null, null);
                    activeSource.invalidate();
                    activeSource = null;
                    pipeline = passThrough;
                }
                if (position > 0) {
                    // Converts back to a channel number and takes the first channel with that
                    // number; if none matches, the slot stays on passThrough.
                    position--;
                    Channel[] sources =
                        context.channels;
                    int count = sources.length;
                    for (int i = 0; i < count; i++) {
                        Channel source = sources[i];
                        if (position != source.info.number) {
                            continue;
                        }
                        activeSource =
                            source.inputFactory.create(MixerEnums.Kind.standard);
                        // If the factory returns null, activeSource stays null and the pipeline
                        // stays passThrough, but isAssigned still reports true because it only
                        // reads selectedIndex.
                        if (activeSource != null) {
                            // The pipeline is the source's while one is found; otherwise it passes
                            // input through.
                            pipeline = activeSource.getProcessor();
                            activeSource.bindMute(mute);
                            activeSource.bindWeight(weight);
                            // The new input picks up the mixer that is already stored in selected,
                            // so a mixer set while the slot had no channel still applies.
                            activeSource.getMixerParameter().setValue(
                                selected.getValue(), null);
                            activeSource.invalidate();
                        }
                        break;
                    }
                }
                invalidate();
                // Values restored from storage carry no origin and are not written back, which
                // keeps assign and clear from echoing.
                if (origin == null) {
                    return;
                }
                if ((int)value == 0) {
                    clearParam.setValue(0, origin);
                    return;
                }
                // Example: selectedIndex 4 set with an origin stores 3 in assignParam, and 0 sets
                // clearParam instead.
                assignParam.setValue((int)value - 1, origin);
            });
        watch(selectedIndex);
        selected.addListener(
            (value, origin) -> {
                // Without a channel input the mixer is only kept in selected until the next
                // assignment.
                if (activeSource == null) {
                    return;
                }
                activeSource.getMixerParameter().setValue(value, origin);
            });
    }

    @Override
    public final boolean isAssigned() {
        return selectedIndex.getValue() != 0;
    }

    @Override
    public final Processor getProcessor() {
        return pipeline;
    }

    @Override
    public final Parameter<Mixer> getMixerParameter() {
        return selected;
    }
}
