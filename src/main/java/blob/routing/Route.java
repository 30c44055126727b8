package blob.routing;

import blob.bus.BusType;

/**
 * A numbered route and the bus types it may feed.
 */
public class Route {
    public final int number;
    public final int second;
    public final BusType[] allowed;

    // for subclasses that pick their route themselves
    protected Route() {
        // The fields are final, so these stay 0 and empty; a subclass keeps its choice in its own
        // fields.
        this(0, 0, new BusType[0]);
    }

    public Route(int number, int second, BusType[] allowed) {
        this.number = number;
        this.second = second;
        // The array is kept, not copied, so the caller's later changes to it show here.
        this.allowed = allowed;
    }
}
