/*
 * Section variant with its own state, a 12-slot strip page and two outputs with default routes.
 * These overrides are final, while the view model and strip type stay open to subclasses.
 */
package blob.mixer;

import blob.mixerstate.StandardState;
import blob.mixerstrips.InputEntry;
import blob.models.DeviceModel;
import blob.outrouting.OutputRouting;
import blob.state.DeviceState;
import blob.strips.StripPage;

import java.util.ArrayList;
import java.util.List;

public class StandardMixer extends MixerSection {
    public StandardMixer(DeviceModel source) {
        super(source);
    }

    @Override
    public final DeviceState createState() {
        return new StandardState();
    }

    @Override
    public final List<StripPage> createStripPages() {
        var list = new ArrayList<StripPage>();
        StripPage page = new StripPage(0);
        list.add(page);

        // Slots 0 to 3 keep paths 0 to 3 with flag true; slots 4 to 11 move up by 12 to paths 16
        // to 23 with flag false. For example, i = 5 gives path 17.
        for (int i = 0; i < 12; ++i) {
            int path = i;

            boolean flag;
            if (!(flag = i < 4)) {
                path += 12;
            }

            page.slots.add(new InputEntry(this, this.registry, path, flag));
        }

        return list;
    }

    @Override
    protected final OutputRouting buildOutputRouting() {
        return new OutputRouting.Builder(this, this.registry).withMain().withOutputs(2).withInputs().withDefaultRoutes().routing;
    }
}
