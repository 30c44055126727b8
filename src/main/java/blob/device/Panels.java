/*
 * Records a view's panels: placed maps each panel to a Region or Sub region, and floating lists
 * the rest.
 */
package blob.device;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// The panels of a device's view and where each is placed.
public class Panels
{
    public final Map<Object, Object> placed = new LinkedHashMap<>();
    public final List<Object> floating = new ArrayList<>();

    public void add(Object panel, Region region)
    {
        // Adding a panel again replaces its region, but the LinkedHashMap keeps the panel's first
        // position.
        placed.put(panel, region);
    }

    public void add(Object panel, Region.Sub region)
    {
        placed.put(panel, region);
    }

    public void addFloating(Object panel, boolean visible)
    {
        floating.add(panel);
    }
}
