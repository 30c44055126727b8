package blob.choice;

// An item offered in a choice list, with the value that picks it.
public class ChoiceItem<T> {
    public final T item;
    public final int value;

    /**
     * Private, so items are built only through of().
     */
    private ChoiceItem(T item, int value) {
        this.item = item;
        this.value = value;
    }

    public static <T> ChoiceItem<T> of(T item, int value) {
        return new ChoiceItem<>(item, value);
    }
}
