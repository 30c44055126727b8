/*
 * Section variant of MixerBase. It swaps in a section view model, a section meter processor, a
 * plain level meter, section state and a routing extension. It lays out 16 input slots whose paths
 * skip a block, and uses four outputs with default routes instead of the USB routes.
 */
package blob.mixer;

import blob.channel.Channel;
import blob.config.DeviceConfig;
import blob.extensions.Extension;
import blob.meters.LevelMeter;
import blob.meters.MeterProcessor;
import blob.meters.SectionMeterProcessor;
import blob.mixerext.RoutingExtension;
import blob.mixerstate.SectionState;
import blob.mixerstrips.ChannelStrip;
import blob.mixerstrips.InputEntry;
import blob.mixerviews.MixerViewModel;
import blob.mixerviews.SectionViewModel;
import blob.models.DeviceModel;
import blob.outrouting.OutputRouting;
import blob.state.DeviceState;
import blob.strips.Strip;
import blob.strips.StripPage;

import java.util.ArrayList;
import java.util.List;

public class MixerSection extends MixerBase {
    public MixerSection(DeviceModel source) {
        super(source);
    }

    @Override
    public final void initialize(DeviceConfig config) {
        // initialize is final here, so subclasses keep this startup order; offline configurations
        // still get only the routing model.
        if (config.options.offline) {
            this.routing = this.createRouting();
            return;
        }

        super.initialize(config);
    }

    @Override protected MixerViewModel createMixerView() {
        return new SectionViewModel(this);
    }

    @Override protected final MeterProcessor createMeterProcessor() {
        return new SectionMeterProcessor(this, this.registry);
    }

    @Override protected final LevelMeter createLevelMeter() {
        return new LevelMeter(this.registry, this);
    }

    @Override
    public Strip createStrip(Channel channel, int line) {
        return new ChannelStrip(this, channel, line);
    }

    @Override
    public DeviceState createState() {
        return new SectionState();
    }

    @Override
    public final Extension[] createExtensions() {
        return new Extension[] { new RoutingExtension(this.registry, this) };
    }

    @Override
    public List<StripPage> createStripPages() {
        var list = new ArrayList<StripPage>();
        StripPage page = new StripPage(0);
        list.add(page);

        for (int i = 0; i < 16; i += 1) {
            // Slots 0 to 7 keep paths 0 to 7; slots 8 to 15 move up by 8 to paths 16 to 23. For
            // example, i = 10 gives path 18.
            int path = i;

            boolean flag;
            // flag is assigned inside the condition, so it is true only for the first eight slots.
            if (!(flag = i < 8)) {
                path += 8;
            }

            page.slots.add(new InputEntry(this, this.registry, path, flag));
        }

        return list;
    }

    @Override
    protected OutputRouting buildOutputRouting() {
        // Four outputs with the builder's default routes, and none of the USB routes MixerBase
        // adds.
        return new OutputRouting.Builder(this, this.registry).withMain().withOutputs(4).withInputs().withDefaultRoutes().routing;
    }
}
