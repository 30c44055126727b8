package blob.option;

// A titled list of choices.
public class OptionList {
    public final String title;
    /**
     * The array is kept as passed, so later changes to it show here.
     */
    public final Option[] options;

    public OptionList(String title, Option[] options) {
        this.title = title;
        this.options = options;
    }
}
