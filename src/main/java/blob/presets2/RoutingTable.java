/*
 * Builds a fixed list of routes and hands it, together with the bus set, to RouteTable.load. Each
 * route gets a number from 0 to 16 exactly once, a second argument of 0 in every entry, and an
 * array of bus types taken from the bus set. The entries are added in the order 0, 1, 5, 6, 2, 3,
 * 4, 9, 7, 8, and then 10 to 16, not in numeric order.
 */
package blob.presets2;

import blob.bus.BusType;
import blob.buses.BusSet;
import blob.routing.Route;
import blob.routing.RouteTable;

import java.util.ArrayList;
import java.util.List;

public final class RoutingTable
    extends RouteTable {
    public RoutingTable(BusSet context) {
        List<Route> entries = new ArrayList<>();
        // Routes 0, 4 and 9 share the same five bus types and include neither auxes nor matrices.
        entries.add(
            new Route(
                0,
                0,
                new BusType[] {
                    context.inputs,
                    context.mains,
                    context.groups,
                    context.effects,
                    context.monitors
                }));
        // Routes 1, 5, 6, 2, 3, 12 and 16 each cover input buses only.
        entries.add(
            new Route(1, 0, new BusType[] {
                context.inputs
            }));
        entries.add(
            new Route(5, 0, new BusType[] {
                context.inputs
            }));
        entries.add(
            new Route(6, 0, new BusType[] {
                context.inputs
            }));
        entries.add(
            new Route(2, 0, new BusType[] {
                context.inputs
            }));
        entries.add(
            new Route(3, 0, new BusType[] {
                context.inputs
            }));
        entries.add(
            new Route(
                4,
                0,
                new BusType[] {
                    context.inputs,
                    context.mains,
                    context.groups,
                    context.effects,
                    context.monitors
                }));
        entries.add(
            new Route(
                9,
                0,
                new BusType[] {
                    context.inputs,
                    context.mains,
                    context.groups,
                    context.effects,
                    context.monitors
                }));
        // Routes 7 and 8 cover inputs, auxes and mains.
        entries.add(
            new Route(7, 0, new BusType[] {
                context.inputs, context.auxes, context.mains
            }));
        entries.add(
            new Route(8, 0, new BusType[] {
                context.inputs, context.auxes, context.mains
            }));
        // Route 10 adds auxes to the five bus types used by routes 0, 4 and 9.
        entries.add(
            new Route(
                10,
                0,
                new BusType[] {
                    context.inputs,
                    context.auxes,
                    context.mains,
                    context.groups,
                    context.effects,
                    context.monitors
                }));
        // Routes 11 and 13 cover the same four output bus types and leave out inputs.
        entries.add(
            new Route(
                11,
                0,
                new BusType[] {
                    context.mains, context.groups, context.effects, context.monitors
                }));
        entries.add(
            new Route(12, 0, new BusType[] {
                context.inputs
            }));
        entries.add(
            new Route(
                13,
                0,
                new BusType[] {
                    context.mains, context.groups, context.effects, context.monitors
                }));
        // Route 14 is the only entry that includes matrices, and it covers every bus type that
        // appears in this list.
        entries.add(
            new Route(
                14,
                0,
                new BusType[] {
                    context.inputs,
                    context.auxes,
                    context.matrices,
                    context.mains,
                    context.groups,
                    context.effects,
                    context.monitors
                }));
        // Route 15 is the only entry limited to group buses.
        entries.add(
            new Route(15, 0, new BusType[] {
                context.groups
            }));
        entries.add(
            new Route(16, 0,
                new BusType[] {context.inputs}));
        // The list is passed in insertion order, not sorted by route number.
        load(entries, context);
    }
}
