/*
 * A ChoiceSet under its own type name; it adds no behaviour.
 */
package blob.choice;

public class ChoiceList extends ChoiceSet {
    public ChoiceList(String label, Choice[] choices) {
        super(label, choices);
    }
}
