/*
 * Interface through which one band of a multiband unit exposes its input and output routing, two
 * cut frequencies, float dynamics controls and an on/off switch.
 */
package blob.bands;

import blob.params.Parameter;
import blob.routing.Routing;

/**
 * The controls of one band of a multiband unit.
 */
public interface BandControls {
    Routing getOutputRouting();

    Routing getInputRouting();

    Parameter<Float> getLowCut();

    Parameter<Float> getHighCut();

    Parameter<Float> getRange();

    Parameter<Float> getHold();

    Parameter<Boolean> getEnabled();

    Parameter<Float> getAttack();

    Parameter<Float> getRelease();

    Parameter<Float> getGain();
}
