/*
 * Represents one AMM mixer as a menu item. Its name is "AMM n" with a one-based number, and its
 * enable state is a registered per-index boolean exposed through a BooleanProxy as the enable
 * control. Its inputs are whatever list AmmMixerBank last assigned. Its choices list the "None"
 * placeholder first, followed by the visible input channels.
 */
package blob.automix;

import blob.channel.Channel;
import blob.choice.ChoiceItem;
import blob.console.ConsoleDevice;
import blob.device.Device;
import blob.keys.ParameterKeys;
import blob.menu.MenuBase;
import blob.mixer.MixerEnums;
import blob.mixing.Mixer;
import blob.mixing.MixerInput;
import blob.param.Parameter;
import blob.proxy.BooleanProxy;

import java.util.ArrayList;
import java.util.List;

public final class AmmSelector
    extends MenuBase
    implements Mixer {
    /**
     * Null until the bank's first posted rebuild has run; after that it is a view into the bank's
     * slot list.
     */
    List<MixerInput> slots;
    private final int index;
    private final BooleanProxy enabled;
    private final Device<?> context;

    public AmmSelector(
        ConsoleDevice context,
        ParameterKeys params,
        int index) {
        this.index = index;
        this.context = context;
        Parameter<Boolean> enabledParam =
            context.parameters.createBoolean(params.mixerEnableKey(index), false);
        context.getRegistry().register(enabledParam);
        enabled = new BooleanProxy(enabledParam);
        addControl(MixerEnums.enable, enabled);
    }

    @Override
    public final String getName() {
        // index 0 gives "AMM 1" and index 1 gives "AMM 2".
        return "AMM " + (index + 1);
    }

    @Override
    public final Parameter<Boolean> getEnabled() {
        return enabled;
    }

    @Override
    public final List<MixerInput> getInputs() {
        return slots;
    }

    @Override
    public final List<ChoiceItem<Channel>> getChoices() {
        List<ChoiceItem<Channel>> targets;
        (targets = new ArrayList<>()).add(ChoiceItem.of(Channel.placeholder("None"), 0));
        for (Channel target : context.channelsIn(context.layout.inputs)) {
            // Hidden channels are left out of the choices but keep their numbers, so the values
            // that remain can have gaps.
            if (target.info.hidden) {
                continue;
            }
            // Values are the channel number plus one; channel number 3, for example, becomes
            // choice 4.
            targets.add(ChoiceItem.of(target, target.info.number + 1));
        }
        return targets;
    }
}
