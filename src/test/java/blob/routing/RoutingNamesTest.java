/*
 * Checks parseRouteIndex. SELF gives 0, ChN gives N, BusN gives N plus 16, a lowercase prefix
 * gives -1, and a prefix with no number throws NumberFormatException.
 */
package blob.routing;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RoutingNamesTest {
    @Test
    void routeNamesGiveIndices() {
        assertEquals(0, RoutingNames.parseRouteIndex("SELF"));
        assertEquals(16, RoutingNames.parseRouteIndex("Ch16"));
        assertEquals(19, RoutingNames.parseRouteIndex("Bus3"));
        assertEquals(-1, RoutingNames.parseRouteIndex("ch1"));
        assertThrows(NumberFormatException.class, () -> RoutingNames.parseRouteIndex("Bus"));
    }
}
