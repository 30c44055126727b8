/*
 * Models an output routing panel as an array of routes, a list of group entries and a LayoutSpec.
 * Its Builder gathers row names (Main, then Out 1..n) and column names (Main, then In 1..m, from
 * the device's input count) in call order. withDefaultRoutes then turns each row into a route.
 * Call it after the rows are added, because each route's name is read from rows at that moment.
 */
package blob.outrouting;

import blob.device.Device;
import blob.groups.Groups;
import blob.registry.ParameterRegistry;
import blob.viewlayout.LayoutSpec;

import java.util.ArrayList;
import java.util.List;

// The output routing panel: rows are the outputs, columns the sources they can take.
public class OutputRouting {
    public OutputRoute[] routes = new OutputRoute[0];
    public final List<Groups> groups = new ArrayList<>();
    private final LayoutSpec layout = new LayoutSpec();

    public LayoutSpec layout() {
        return layout;
    }

    public void addGroup(Groups group, boolean expanded) {
        groups.add(group);
    }

    public static class Builder {
        public final OutputRouting routing = new OutputRouting();
        public final List<String> rows = new ArrayList<>();
        public final List<String> columns = new ArrayList<>();
        private final Device<?> device;
        private final ParameterRegistry registry;

        public Builder(Device<?> device, ParameterRegistry registry) {
            this.device = device;
            this.registry = registry;
        }

        public Builder withMain() {
            rows.add("Main");
            columns.add("Main");
            return this;
        }

        public Builder withOutputs(int count) {
            for (int i = 1; i <= count; i++) {
                rows.add("Out " + i);
            }
            return this;
        }

        public Builder withInputs() {
            for (int i = 1; i <= device.layout.inputs.count; i++) {
                columns.add("In " + i);
            }
            return this;
        }

        // One route per output row.
        public Builder withDefaultRoutes() {
            // This replaces any earlier routes array; with no rows, the array is empty.
            routing.routes = new OutputRoute[rows.size()];
            for (int i = 0; i < rows.size(); i++) {
                // Route i gets the key /routing/out/i, so the first row becomes /routing/out/0.
                routing.routes[i] = new OutputRoute.Builder("/routing/out/", i, rows, columns).withName().withSource().route;
            }
            return this;
        }
    }
}
