/*
 * Declares the queries for multi-select, exclusive and enabled state, selection by index, applying
 * to other indices with a scope, and panel creation for a device.
 */
package blob.selectionapi;

import blob.comm.CommException;
import blob.device.Device;
import blob.panels.Panel;
import java.util.List;

// Channel selection, and copying the selected channel's settings to others.
public interface SelectionHandler {
    boolean allowsMultiple();

    Highlight[] highlights();

    boolean isExclusive();

    boolean hasSelection();

    void select(int index);

    /**
     * A failure while applying to the other indices surfaces as CommException.
     */
    void applyTo(List<Integer> others, int scope) throws CommException;

    int getSelectedIndex();

    @SuppressWarnings("rawtypes")
    Panel createPanel(Device device);

    boolean isEnabled();
}
