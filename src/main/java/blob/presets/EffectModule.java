/*
 * Abstract base for channel effects. Each constructor hands a Channel to EffectBase, either
 * directly or from the channel field of a PresetBank, ParamSet or Preset, and stores that source
 * in the matching field. Each constructor sets at most one of the three fields and leaves the
 * others null.
 */
package blob.presets;

import blob.effects.EffectBase;

public abstract class EffectModule extends EffectBase<Channel> {

    protected PresetBank presets;
    protected ParamSet params;
    protected Preset preset;

    protected EffectModule(Channel owner) {
        super(owner);
    }

    protected EffectModule(PresetBank presets) {
        super(presets.channel);
        this.presets = presets;
    }

    protected EffectModule(ParamSet params) {
        super(params.channel);
        this.params = params;
    }

    protected EffectModule(Preset preset) {
        super(preset.channel);
        this.preset = preset;
    }
}
