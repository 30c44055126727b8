package blob.entry;

// A parameter bound to one mixer address.
public class EntryParameter {
    public final String address;
    /**
     * Both the address and the active flag are fixed at construction.
     */
    public final boolean active;

    public EntryParameter(String address, boolean active) {
        this.address = address;
        this.active = active;
    }
}
