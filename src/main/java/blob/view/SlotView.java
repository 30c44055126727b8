package blob.view;

import blob.effects.RackBase;
import blob.param.Parameter;

/**
 * The parameters a rack slot shows for one factor.
 */
public final class SlotView {
    public final int offset;
    public final RackBase<?> rack;
    /**
     * All four start null and are filled in after construction.
     */
    public Parameter<?> primaryFirst, primarySecond, secondaryFirst, secondarySecond;

    public SlotView(int offset, RackBase<?> rack) {
        this.offset = offset;
        this.rack = rack;
    }
}
