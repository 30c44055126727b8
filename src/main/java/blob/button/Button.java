package blob.button;

// A control button made from a projection.
public class Button {
}
