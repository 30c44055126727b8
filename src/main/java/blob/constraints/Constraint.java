package blob.constraints;

// Turns a value into one the parameter accepts.
public interface Constraint {
    /**
     * Returns the value to store, which may be the input unchanged.
     */
    Object apply(Object value);
}
