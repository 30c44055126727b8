package blob.choice;

/**
 * Labelled list of choices; a choice parameter's value is a position in it.
 */
public class ChoiceSet {
    public final String label;
    public final Choice[] choices;

    public ChoiceSet(String label, Choice[] choices) {
        this.label = label;
        this.choices = choices;
    }

    // position of the choice whose console value is value, or -1
    public int indexOf(int value) {
        // The first match wins. Example: values {0, 4, 8} make indexOf(8) 2, and indexOf(5) -1.
        for (int i = 0; i < choices.length; i++) if (choices[i].value == value) return i;
        return -1;
    }
}
