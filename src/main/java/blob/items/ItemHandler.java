/*
 * Applies parsed items to a channel: items below 12 go to the base handler, 12 sets the level, 13
 * sets routing or the toggle, and 14 sets the toggle; higher items change nothing.
 */
package blob.items;

import blob.channelbase.BaseItemHandler;
import blob.conversion.Converters;
import blob.device.Device;
import blob.paramkeys.ParamKeys;
import blob.params.Parameter;
import blob.routing.RoutingNames;
import blob.text.Booleans;

public final class ItemHandler extends BaseItemHandler {
    ItemHandler(Device<?> context) {
        super(context);
    }

    @Override
    public final void itemParsed(int item, String val) {
        if (item < 12) {
            super.itemParsed(item, val);
            return;
        }

        Parameter toggle = this.parameter(ParamKeys.ChannelKeys.toggleKey);
        Converters converters = device.converters;

        switch (item) {
            case 12:
                // The text must be an integer; it is converted through the device's level
                // converter before being set.
                this.levelParameter().set(converters.level.toValue((float) Integer.parseInt(val)), null);
                break;
            case 13:
                // Item 13 is a route name only when the target has a routing parameter; otherwise
                // the same text is read as a boolean for the toggle.
                if (target().routingParameter() != null) {
                    int routeIndex = RoutingNames.parseRouteIndex(val);
                    target().routingParameter().set(routeIndex, null);
                } else {
                    toggle.set(Booleans.parse(val), null);
                }
                break;
            case 14:
                toggle.set(Booleans.parse(val), null);
                break;
        }
    }
}
