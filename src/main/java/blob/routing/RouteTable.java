package blob.routing;

import blob.buses.BusSet;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Routes keyed by route number, whatever order they were loaded in.
 */
public class RouteTable {
    public final SortedMap<Integer, Route> routes = new TreeMap<>();
    protected BusSet buses;

    protected void load(List<Route> entries, BusSet buses) {
        this.buses = buses;
        // A repeated number replaces the earlier route, and routes from earlier loads are kept.
        for (Route r : entries) routes.put(r.number, r);
    }

    public Route get(int number) {
        // Null for a number that was never loaded.
        return routes.get(number);
    }
}
