/*
 * Builds the list of strip targets offered by one channel's controls. The channel itself comes
 * first, followed by each input channel and then each aux input channel in the device layout.
 */
package blob.items;

import blob.binding.StripTarget;
import blob.channel.Channel;
import blob.channelbase.BaseChannelControls;
import blob.choice.Choice;
import blob.device.Device;
import blob.ui.Component;

import java.util.Iterator;

public final class ChannelControls extends BaseChannelControls {
    ChannelControls(Component component, int index, Device<?> context) {
        super(component, index, context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Choice<StripTarget>[] createChoices() {
        // The size comes from the layout counts, so channelsOf must yield exactly that many
        // channels. For example, 2 inputs and 1 aux input give length 4: the own channel at 0, the
        // inputs at 1 and 2, and the aux input at 3.
        Choice[] choices = new Choice[1 + device.layout.inputs.count + device.layout.auxInputs.count];
        // Each choice's value equals its array slot, so the own channel always carries value 0.
        choices[0] = Choice.of(device.channels[this.channelIndex], 0);

        // The own channel comes first, then the inputs, then the aux inputs
        int i = 1;
        Iterator inputs = device.channelsOf(device.layout.inputs).iterator();
        while (inputs.hasNext()) {
            choices[i] = Choice.of((Channel) inputs.next(), i);
            i++;
        }
        Iterator auxInputs = device.channelsOf(device.layout.auxInputs).iterator();
        while (auxInputs.hasNext()) {
            choices[i] = Choice.of((Channel) auxInputs.next(), i);
            i++;
        }

        return choices;
    }
}
