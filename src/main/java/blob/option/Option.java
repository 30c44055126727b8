package blob.option;

// A choice: its label, value and id.
public class Option {
    public final String label;
    public final int value;
    public final int id;

    public Option(String label, int value, int id) {
        this.label = label;
        this.value = value;
        this.id = id;
    }
}
