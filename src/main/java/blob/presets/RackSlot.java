/*
 * Base for rack slots that stores a slot type fixed at construction and returns it from
 * getSlotType. The public label parameter is not assigned here.
 */
package blob.presets;

import blob.effects.SlotBase;
import blob.param.Parameter;

public abstract class RackSlot extends SlotBase {
    public Parameter<String> label;
    private final int slotType;

    public RackSlot(Rack owner, int slotIndex, int slotType) {
        super(owner, slotIndex);
        this.slotType = slotType;
    }

    @Override
    public final int getSlotType() {
        return slotType;
    }
}
