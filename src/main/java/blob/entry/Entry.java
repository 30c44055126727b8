/*
 * Groups up to three entry parameters; any slot left unset stays null.
 */
package blob.entry;

// Up to three parameters shown together as one entry.
public class Entry {
    /**
     * A shared instance with all three parameters null, standing for no entry.
     */
    public static final Entry EMPTY = new Entry();

    public EntryParameter primary;
    public EntryParameter secondary;
    public EntryParameter tertiary;

    public void setPrimary(EntryParameter parameter) {
        primary = parameter;
    }

    public void setSecondary(EntryParameter parameter) {
        secondary = parameter;
    }

    public void setTertiary(EntryParameter parameter) {
        tertiary = parameter;
    }
}
