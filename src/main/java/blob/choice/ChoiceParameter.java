/*
 * A ChoiceSet under its own type name; it adds no behaviour.
 */
package blob.choice;

public class ChoiceParameter extends ChoiceSet {
    public ChoiceParameter(String label, Choice[] choices) {
        super(label, choices);
    }
}
