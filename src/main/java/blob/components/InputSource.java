package blob.components;

import blob.routing.Route;

// A named input of a strip and the routes it can take.
public class InputSource {
    public final String name;
    public final Route[] routes;

    /**
     * The routes array is kept, not copied, so later changes to it show here.
     */
    public InputSource(String name, Route[] routes) {
        this.name = name;
        this.routes = routes;
    }
}
