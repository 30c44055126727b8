/*
 * A numbered page of strips holding an ordered list of input entries, which starts empty.
 */
package blob.strips;

import blob.mixerstrips.InputEntry;

import java.util.ArrayList;
import java.util.List;

public class StripPage {
    public final int index;
    public final List<InputEntry> slots = new ArrayList<>();

    public StripPage(int index) {
        this.index = index;
    }
}
