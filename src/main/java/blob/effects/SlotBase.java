package blob.effects;

import blob.param.Parameter;

/**
 * One slot of a rack, with the parameters it shows in pairs.
 */
public abstract class SlotBase {
    public final RackBase<?> owner;
    /**
     * This slot's position in the owner's slots and modules.
     */
    public final int slotIndex;
    // two entries per factor, factors 0 to 3 (Rack.getParameter: factor 3 uses indices 6 and 7)
    public final Parameter<?>[] primaryParams = new Parameter<?>[8];
    /**
     * Same layout as primaryParams, with two entries per factor.
     */
    public final Parameter<?>[] secondaryParams = new Parameter<?>[8];

    protected SlotBase(RackBase<?> owner, int slotIndex) {
        this.owner = owner;
        this.slotIndex = slotIndex;
    }

    public abstract int getSlotType();
}
