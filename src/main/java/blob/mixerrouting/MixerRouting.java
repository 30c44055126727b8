package blob.mixerrouting;

import blob.device.Device;
import blob.outrouting.OutputRoute;
import blob.routingapi.RoutingModel;

import java.util.ArrayList;
import java.util.List;

// The mixer's routing model; its last output is the main one.
public class MixerRouting implements RoutingModel {
    public final Device<?> device;
    public final List<OutputRoute> outputs = new ArrayList<>();

    public MixerRouting(Device<?> device) {
        this.device = device;
        // At first the only output, so it is both first and last; outputs added later go after it.
        outputs.add(new OutputRoute("/routing/main"));
    }
}
