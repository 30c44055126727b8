/*
 * Checks that a routing table built on a bus set keys its routes from 0 to 16, and that selected
 * routes allow the expected bus arrays in the expected order.
 */
package blob.presets2;

import static org.junit.jupiter.api.Assertions.*;

import blob.buses.BusSet;
import java.util.List;
import java.util.stream.IntStream;
import org.junit.jupiter.api.Test;

class RoutingTableTest {
    @Test
    void routesKeyedByNumber() {
        var buses = new BusSet();
        var table = new RoutingTable(buses);
        // List.copyOf of the key set compares order as well as content, so the keys must iterate
        // in ascending order.
        assertEquals(IntStream.rangeClosed(0, 16).boxed().toList(), List.copyOf(table.routes.keySet()));
        assertEquals(7, table.get(14).allowed.length);
        assertArrayEquals(new Object[] {buses.groups}, table.get(15).allowed);
        assertArrayEquals(new Object[] {buses.inputs, buses.auxes, buses.mains}, table.get(7).allowed);
        assertArrayEquals(new Object[] {buses.inputs}, table.get(2).allowed);
    }
}
