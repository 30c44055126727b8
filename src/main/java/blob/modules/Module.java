package blob.modules;

import blob.effects.EffectBase;

/**
 * An effect module built on its preset.
 */
public abstract class Module<P> extends EffectBase<P> {
    protected Module(P preset) {
        super(preset);
    }

    /**
     * Declared abstract again so that every module must supply its own parameters.
     */
    @Override
    public abstract void createParameters();
}
