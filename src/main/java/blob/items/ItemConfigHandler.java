/*
 * Adds channels as setups flagged initial, and treats parsed item 8 as a route name for the
 * target's routing parameter; every other item goes to the base handler.
 */
package blob.items;

import blob.channelbase.BaseItemConfigHandler;
import blob.engine.Engine;
import blob.routing.RoutingNames;
import blob.session.Session;

public final class ItemConfigHandler extends BaseItemConfigHandler {
    public ItemConfigHandler(Session source) {
        super(source);
    }

    @Override public final void addChannel(String serial, Engine<?, ?> engine) {
        ChannelSetup setup = new ChannelSetup(engine, serial);
        setup.initial = true;
        super.addControls(setup.build());
    }

    @Override
    public final void itemParsed(int item, String val) {
        if (item == 8) {
            // "Bus2" gives 18 and "SELF" gives 0; an unknown name gives -1, which is still
            // written.
            int routeIndex = RoutingNames.parseRouteIndex(val);
            this.target().routingParameter().set(routeIndex, null);
        } else {
            super.itemParsed(item, val);
        }
    }
}
