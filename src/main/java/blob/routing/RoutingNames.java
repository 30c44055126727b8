/*
 * Maps a route name to a numeric route index.
 */
package blob.routing;

public final class RoutingNames {
    // Buses are numbered after the 16 channels
    public static int parseRouteIndex(String route) {
        // "SELF" gives 0, "Ch5" gives 5 and "Bus3" gives 19; anything else gives -1, and a
        // non-numeric suffix throws NumberFormatException.
        if ("SELF".equals(route)) {
            return 0;
        } else if (route.startsWith("Bus")) {
            return Integer.parseInt(route.substring(3)) + 16;
        } else if (route.startsWith("Ch")) {
            return Integer.parseInt(route.substring(2));
        } else {
            return -1;
        }
    }
}
