package blob.actions;

// An action shown on a strip.
public class StripAction {
}
