package blob.presets;

import blob.effects.EffectBase;

/**
 * Common base tying every preset effect to a Channel owner.
 */
public abstract class EffectModule extends EffectBase<Channel> {

    protected EffectModule(Channel owner) {
        super(owner);
    }
}
