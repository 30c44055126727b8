package blob.mixer;

import blob.entry.EntryParameter;

// Makes the parameters of D for the mixer C; entries.active is the state new primary parameters take.
public abstract class ParameterBuilder<D, C> {
    public final C config;
    public final Entries entries = new Entries();

    protected ParameterBuilder(C config) {
        this.config = config;
    }

    /**
     * Active comes from the argument alone; each call makes a new EntryParameter.
     */
    public EntryParameter createParameter(String address, boolean active) {
        return new EntryParameter(address, active);
    }

    public static final class Entries {
        /**
         * False until set.
         */
        public boolean active;
    }
}
