package blob.choices;

import blob.choice.ChoiceSet;

public class Choices extends ChoiceSet {
    public Choices(String label, Choice[] choices) {
        super(label, choices);
    }

    // a choice list shown by its labels
    public static class Labeled extends Choices {
        /**
         * Same label and choices as Choices; only the type differs.
         */
        public Labeled(String label, Choice[] choices) {
            super(label, choices);
        }
    }
}
