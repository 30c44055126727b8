/*
 * Collects control callbacks into groups, one per layout section, alongside the document's view.
 * register scans the groups in insertion order and appends to the first one whose section has the
 * same index; otherwise it opens a new group at the end.
 */
package blob.controls2;

import blob.data.Document;
import blob.event.Callback;
import blob.layout.Section;
import blob.ui.View;
import blob.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class ListenerRegistry {

    public final List<Pair<Section, List<Callback<Control>>>> groups;

    public final View context;


    public ListenerRegistry(Document<?> document) {
        this.groups = new ArrayList<>();
        this.context = document.view;
    }


    public final void register(Section section, Callback<Control> listener) {
        for (Pair<Section, List<Callback<Control>>> group : this.groups) {
            // Sections match by index, not identity, and the Section object kept is the first one
            // registered for that index.
            if (group.first.index == section.index) {
                group.second.add(listener);

                return;
            }
        }

        List<Callback<Control>> group = new ArrayList<>();
        group.add(listener);

        this.groups.add(new Pair<>(section, group));
    }

}
