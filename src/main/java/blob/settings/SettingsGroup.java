/*
 * A titled list of entries kept in the order they are added, with duplicates kept.
 */
package blob.settings;

import java.util.ArrayList;
import java.util.List;

public class SettingsGroup<E> {
    public final String title;
    public final List<E> entries = new ArrayList<>();

    public SettingsGroup(String title) {
        this.title = title;
    }

    public void add(E entry) {
        entries.add(entry);
    }
}
