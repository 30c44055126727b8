/*
 * Parameters go in by an explicit key, by a slot's key, or by a counter through addAll.
 */
package blob.feature;

import blob.menu.MenuBase;
import blob.routing.ParameterRouter;
import blob.slot.Slot;
import java.util.Collection;

/**
 * Titled menu node holding parameters by key; addAll keys them by position, 0 up.
 */
public class FeatureNode extends MenuBase {
    public static final String DEFAULT = "default";
    public final String style;
    /**
     * The counter is kept across addAll calls: adding two parameters and then one gives the keys
     * "0", "1", then "2".
     */
    private int next;

    public FeatureNode(String style) {
        this.style = style;
    }

    public Header getHeader() {
        return header();
    }

    public void add(String key, ParameterRouter<?> parameter) {
        put(key, parameter);
    }

    public void addAll(Collection<? extends ParameterRouter> parameters) {
        for (var p : parameters) put(String.valueOf(next++), p);
    }

    public void putSlot(Slot slot, ParameterRouter<?> parameter) {
        // Uses the slot's key field as the map key.
        put(slot.key, parameter);
    }
}
