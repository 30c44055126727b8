package blob.constraints;

// Cuts text to at most max characters.
public class LengthConstraint implements Constraint {
    public final int max;

    public LengthConstraint(int max) {
        this.max = max;
    }

    @Override
    public Object apply(Object value) {
        // Only longer strings change: with max 3, "abcdef" becomes "abc".
        return value instanceof String s && s.length() > max ? s.substring(0, max) : value;
    }
}
