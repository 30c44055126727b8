package blob.bus;

// A kind of bus (inputs, auxes, ...).
public final class BusType {
    public final String name;

    /**
     * No equals is defined, so types compare by identity, not by name.
     */
    public BusType(String name) {
        this.name = name;
    }
}
