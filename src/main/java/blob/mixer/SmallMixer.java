/*
 * Keeps MixerSection's panels, meters, state, strip pages and four-output routing; only the view
 * model and the compact channel strips differ.
 */
package blob.mixer;

import blob.channel.Channel;
import blob.mixermodels.SmallModel;
import blob.mixerstrips.CompactChannelStrip;
import blob.mixerviews.MixerViewModel;
import blob.mixerviews.SmallViewModel;
import blob.strips.Strip;

public final class SmallMixer extends MixerSection {
    public SmallMixer(SmallModel source) {
        super(source);
    }

    @Override protected final MixerViewModel createMixerView() {
        return new SmallViewModel(this);
    }

    @Override
    public final Strip createStrip(Channel channel, int line) {
        return new CompactChannelStrip(this, channel, line);
    }
}
