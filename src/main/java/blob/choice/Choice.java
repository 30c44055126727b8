package blob.choice;

/**
 * One entry of a choice list: its label, its position in the list and the value the console uses.
 */
public class Choice<T> {
    public final String label;
    public final int index;
    public final int value;

    public Choice(String label, int index, int value) {
        this.label = label;
        this.index = index;
        this.value = value;
    }

    // The item a choice made by of() stands for.
    public T item;

    public static <T> Choice<T> of(T item, int index) {
        // No label; both index and console value are the position. Example: of(x, 2) has value 2.
        Choice<T> choice = new Choice<>(null, index, index);
        choice.item = item;
        return choice;
    }
}
