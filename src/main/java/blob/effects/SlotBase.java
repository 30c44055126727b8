package blob.effects;

import blob.param.Parameter;

/**
 * One slot of a rack, with the parameters it shows in pairs.
 */
public abstract class SlotBase {
    public final RackBase<?> owner;
    public final int slotIndex;
    public final Parameter<?>[] primaryParams = new Parameter<?>[2];
    public final Parameter<?>[] secondaryParams = new Parameter<?>[2];

    protected SlotBase(RackBase<?> owner, int slotIndex) {
        this.owner = owner;
        this.slotIndex = slotIndex;
    }

    public abstract int getSlotType();
}
