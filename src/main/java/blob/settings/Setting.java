/*
 * An immutable record of a setting's key, title and description, all set once in the constructor.
 */
package blob.settings;

public class Setting {
    public final String key;
    public final String title;
    public final String description;

    public Setting(String key, String title, String description) {
        this.key = key;
        this.title = title;
        this.description = description;
    }
}
