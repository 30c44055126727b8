package blob.mixing;

import blob.menu.MenuItem;
import blob.param.Parameter;
import blob.process.Processor;

// One input of an automix mixer.
public interface MixerInput extends MenuItem {
    Processor getProcessor();

    Parameter<Mixer> getMixerParameter();

    // Binds the input's mute to the parameter; null unbinds. Inputs that keep no mute ignore it.
    default void bindMute(Parameter<Boolean> mute) {
    }

    // Binds the input's weight to the parameter; null unbinds.
    default void bindWeight(Parameter<Float> weight) {
    }

    /**
     * Implementations that do not override this always report false.
     */
    default boolean isAssigned() {
        return false;
    }

    /**
     * MenuBase already has a matching invalidate, so its subclasses need no version of their own.
     */
    void invalidate();
}
