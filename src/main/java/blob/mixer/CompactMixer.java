/*
 * Keeps StandardMixer's final state, strip pages and two-output routing, but swaps in the compact
 * view model and builds every strip as a CompactChannelStrip.
 */
package blob.mixer;

import blob.channel.Channel;
import blob.mixermodels.CompactModel;
import blob.mixerstrips.CompactChannelStrip;
import blob.mixerviews.CompactViewModel;
import blob.mixerviews.MixerViewModel;
import blob.strips.Strip;

public final class CompactMixer extends StandardMixer {
    public CompactMixer(CompactModel source) {
        super(source);
    }

    @Override protected final MixerViewModel createMixerView() {
        return new CompactViewModel(this);
    }

    @Override
    public final Strip createStrip(Channel channel, int line) {
        return new CompactChannelStrip(this, channel, line);
    }
}
