/*
 * Mixer contract: a name, an enabled flag as a parameter, and its inputs and channel choices as
 * lists.
 */
package blob.mixing;

import blob.channel.Channel;
import blob.choice.ChoiceItem;
import blob.param.Parameter;

import java.util.List;

public interface Mixer {
    String getName();

    Parameter<Boolean> getEnabled();

    List<MixerInput> getInputs();

    List<ChoiceItem<Channel>> getChoices();
}
