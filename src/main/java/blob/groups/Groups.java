/*
 * Pairs a name with a list of output routes and is built only through create; the list is stored
 * as given, not copied.
 */
package blob.groups;

import blob.outrouting.OutputRoute;

import java.util.List;

// A named group of routes.
public class Groups {
    public final String name;
    public final List<OutputRoute> routes;

    private Groups(List<OutputRoute> routes, String name) {
        this.routes = routes;
        this.name = name;
    }

    public static Groups create(List<OutputRoute> routes, String name) {
        return new Groups(routes, name);
    }
}
