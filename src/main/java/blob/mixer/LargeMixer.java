/*
 * Builds directly on MixerBase, so it keeps the base panels, 17-slot strip page and USB output
 * routing, but uses the large view model and compact strips.
 */
package blob.mixer;

import blob.channel.Channel;
import blob.mixermodels.LargeModel;
import blob.mixerstrips.CompactChannelStrip;
import blob.mixerviews.LargeViewModel;
import blob.mixerviews.MixerViewModel;
import blob.strips.Strip;

public final class LargeMixer extends MixerBase {
    public LargeMixer(LargeModel source) {
        super(source);
    }

    @Override protected final MixerViewModel createMixerView() {
        return new LargeViewModel(this);
    }

    @Override
    public final Strip createStrip(Channel channel, int line) {
        return new CompactChannelStrip(this, channel, line);
    }
}
