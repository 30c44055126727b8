/*
 * Creates 48 automix slots and two AMM selectors, and registers a mixer-count selection and a
 * follow-fader boolean in the console's registry. The bank listens to the count, so the
 * constructor's first rebuild and every later count change both go through rebuildSlots. That
 * method posts work to the UI queue, which shares the slots among the selectors as list views and
 * rebuilds each selector's "slots" menu. getMixers exposes only as many selectors as the count
 * says, and the settings list shows the count and follow flag under one "Global" group.
 */
package blob.automix;

import blob.choice.Choice;
import blob.choice.ChoiceSet;
import blob.console.ConsoleDevice;
import blob.device.Device;
import blob.keys.ParameterKeys;
import blob.menu.MenuBase;
import blob.menu.MenuGroup;
import blob.mixing.Mixer;
import blob.mixing.MixerBank;
import blob.mixing.MixerInput;
import blob.param.Parameter;
import blob.param.ParameterListener;
import blob.registry.ParameterRegistry;
import blob.selection.SelectionParameter;
import blob.settings.SettingsEntry;
import blob.settings.SettingsGroup;
import blob.style.Style;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AmmMixerBank
    extends MenuBase
    implements ParameterListener, MixerBank {
    /**
     * Filled in index order by the constructor, and never resized afterwards; selectors hold
     * subList views into this list, not copies.
     */
    public final List<MixerInput> slots =
        new ArrayList<>();
    private final Device<?> context;
    public final Parameter<Integer> ammCount;
    private final AmmSelector[] ammMixers;
    public final Parameter<Boolean> follow;

    public AmmMixerBank(ConsoleDevice context, ParameterKeys params) {
        this.context = context;
        ParameterRegistry scope = context.getRegistry();
        // The 48 here must match the 48 used in rebuildSlots, or the slot ranges no longer line up
        // with this list.
        for (int index = 0; index < 48; index++) {
            slots.add(new AmmSlot(context, params, index));
        }
        ammMixers =
            new AmmSelector[] {
                new AmmSelector(context, params, 0),
                new AmmSelector(context, params, 1)
            };
        addChildren(ammMixers);
        // Offers two choices, labelled "1" and "2", whose values are 1 and 2, so the count read by
        // rebuildSlots and getMixers is 1 or 2.
        ammCount =
            new SelectionParameter(
                scope,
                params.mixerCountKey(),
                2,
                0,
                new ChoiceSet(
                    "Mixers",
                    new Choice[] {
                        new Choice("1", 1, 1), new Choice("2", 2, 2)
                    }));
        scope.register(ammCount);
        follow = context.parameters.createBoolean(params.followFaderKey(), false);
        scope.register(follow);
        // The listener is added before the first rebuild, and that rebuild uses the count's
        // current value, so the menus match the count from the start.
        ammCount.addListener(this);
        rebuildSlots(ammCount.getValue());
    }

    // Splits the 48 slots evenly across the active mixers and rebuilds their menus
    private void rebuildSlots(Integer count) {
        // The rebuild runs later on the UI queue, not inside the constructor or the listener call;
        // count is the value captured when the work was posted.
        context.
            app.
            uiQueue().
            post(
                () -> {
                    int slotIndex = 0,
                        slotsPerMixer = 48 / Math.max(count, 1);
                    AmmSelector[] targets = ammMixers;
                    int targetCount = targets.length;
                    for (int index = 0; index < targetCount; index++) {
                        AmmSelector target = targets[index];
                        List<MixerInput> pool;
                        // Once every slot has been handed out, the remaining selectors get an
                        // empty list; with count 1 this is how AMM 2 ends up with no slots.
                        if (slotIndex >= slots.size()) {
                            pool = new ArrayList<>();
                        } else {
                            pool =
                                slots.subList(slotIndex, slotIndex +
                                              slotsPerMixer);
                        }
                        // Removes the menu from the previous rebuild first, so repeated count
                        // changes replace the slot menu instead of stacking a second one.
                        target.removeChild("slots", false);
                        MenuGroup menu =
                            new MenuGroup();
                        Style style =
                            menu.getStyle();
                        style.id = "slots";
                        style.flow().vertical();
                        Iterator<MixerInput> iter =
                            pool.iterator();
                        while (iter.hasNext()) {
                            MixerInput slot =
                                iter.next();
                            // Points each slot at its new selector; for an AmmSlot this also
                            // reaches its active channel input through the slot's selected
                            // listener.
                            slot.getMixerParameter().setValue(target, null);
                            menu.addChild(slot, false);
                        }
                        target.addChild(menu, false);
                        // AmmSelector.getInputs returns this view, so it always reflects the
                        // latest distribution.
                        target.slots = pool;
                        slotIndex += slotsPerMixer;
                    }
                });
    }

    @Override
    public final List<MixerInput> getInputs() {
        return slots;
    }

    @Override
    public final Parameter<Integer> getMixerCount() {
        return ammCount;
    }

    @Override
    public final Mixer[] getMixers() {
        // The array length follows the current count, so with count 1 only AMM 1 is copied out and
        // AMM 2 is left out.
        Mixer[] result =
            new Mixer[ammCount.getValue()];
        System.arraycopy(ammMixers, 0, result, 0, result.length);
        return result;
    }

    @Override
    public final List<SettingsGroup<SettingsEntry<?>>> getSettingsGroups() {
        List<SettingsGroup<SettingsEntry<?>>> groups =
            new ArrayList<>();
        SettingsGroup<SettingsEntry<?>> global =
            new SettingsGroup<SettingsEntry<?>>("Global");
        groups.add(global);
        global.add(new SettingsEntry<>(
           "AMM Mixers", ammCount));
        global.add(new SettingsEntry<>(
           "Follow Fader", follow));
        return groups;
    }

    @Override
    public final void dataChanged(Object value, Object origin) {
        // The value is the new count from ammCount, the only parameter this bank listens to.
        rebuildSlots((Integer)value);
    }
}
