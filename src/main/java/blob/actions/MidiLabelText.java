/*
 * A mutable name/value text pair; both fields start null.
 */
package blob.actions;

public class MidiLabelText {
	public String name;
	public String value;
}
