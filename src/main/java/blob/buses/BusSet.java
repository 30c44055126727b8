/*
 * Each BusSet builds seven fresh BusType instances, named after their fields. Two sets therefore
 * share no BusType objects, and BusType defines no equality beyond identity.
 */
package blob.buses;

import blob.bus.BusType;

// The bus types of a console.
public class BusSet {
    public final BusType inputs = new BusType("inputs");
    public final BusType auxes = new BusType("auxes");
    public final BusType matrices = new BusType("matrices");
    public final BusType mains = new BusType("mains");
    public final BusType groups = new BusType("groups");
    public final BusType effects = new BusType("effects");
    public final BusType monitors = new BusType("monitors");
}
