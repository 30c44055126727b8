package blob.effects;

import blob.choice.Option;
import blob.param.Parameter;
import blob.view.SlotView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A rack of slots; modules holds each slot's current effect, by slot index.
 */
public abstract class RackBase<S extends SlotBase> {
    public Parameter<Float> tapTempo;
    public S[] slots;
    /**
     * Position is the slot index, and a null entry means the slot has no effect yet.
     */
    public final List<EffectBase<?>> modules = new ArrayList<>();

    // one module place per slot, empty until the slot sets it
    protected void setSlotCount(int count) {
        // Clearing first drops every module that was set under an earlier count.
        modules.clear();
        // nCopies gives count null places, so get(i) works for every slot; count 0 leaves the list
        // empty and a negative count throws.
        modules.addAll(Collections.nCopies(count, null));
    }

    public abstract SlotView getParameter(int offset, int factor);

    public abstract List<Option<String>> getGroups();

    public abstract List<EffectBase<?>> getSlotList(int groupId);

    public abstract EffectBase<?> findSubParameter(int combinedId, int slotOffset);
}
