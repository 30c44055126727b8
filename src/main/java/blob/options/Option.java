package blob.options;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu option of a page: its title, the state key and value it selects, and its sub-options.
 */
public class Option {

    public final String title;
    /**
     * key, value and kind are not set by of(); they start as null, 0 and 0 until assigned.
     */
    public String key;
    public int value;
    public int kind;
    public final List<Option> children = new ArrayList<>();

    private Option(String title) {
        this.title = title;
    }

    /**
     * The only way to make one, because the constructor is private.
     */
    public static Option of(String title) {
        return new Option(title);
    }

    /**
     * Returns this so calls chain, e.g. Option.of("A").add(Option.of("B")).add(Option.of("C")).
     */
    public Option add(Option child) {
        children.add(child);
        return this;
    }
}
