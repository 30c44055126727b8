/*
 * Tests the automix mixer bank against a stub console with four input channels, driving it mostly
 * through values stored in the device registry under keys from ParameterKeys. The cases cover
 * splitting slots across mixers, assigning a channel to a slot and clearing it, writing UI choices
 * back to stored values, the selector's name and channel choices, and the pass-through bypass
 * slot.
 */
package blob.automix;

import static org.junit.jupiter.api.Assertions.*;

import blob.channel.Channel;
import blob.choice.ChoiceItem;
import blob.console.ConsoleDevice;
import blob.group.ChannelGroup;
import blob.keys.ParameterKeys;
import blob.menu.MenuGroup;
import blob.menu.MenuItem;
import blob.mixing.ChannelInput;
import blob.mixing.Mixer;
import blob.param.Parameter;
import java.util.List;
import org.junit.jupiter.api.Test;

class AutomixTest {
    private final ParameterKeys keys = new ParameterKeys("/amm/");
    private final ConsoleDevice device = new ConsoleDevice();

    // Four input channels numbered 0 to 3; channel 2 is hidden.
    AutomixTest() {
        device.channels = new Channel[4];
        for (int i = 0; i < 4; i++) {
            device.channels[i] = new Channel<>();
            device.channels[i].info.number = i;
        }
        // The hidden channel must drop out of the selector's choices below.
        device.channels[2].info.hidden = true;
        device.layout.inputs = new ChannelGroup(0, 4);
    }

    /**
     * Fetches the parameter that the code under test stored in the device registry under a key;
     * the cast is unchecked, so a wrong T fails only where the value is used.
     */
    @SuppressWarnings("unchecked")
    private <T> Parameter<T> stored(String key) {
        return (Parameter<T>) device.registry.get(key);
    }

    /**
     * Reaches a mixer's slots menu group, which relies on every mixer being an AmmSelector.
     */
    private static List<MenuItem> slotMenu(Mixer mixer) {
        return ((MenuGroup) ((AmmSelector) mixer).getChild("slots")).getChildren();
    }

    /**
     * With the default of two mixers, the 48 slots split 24 each, and slot 24 is the first slot of
     * mixer 1. Storing a mixer count of 1 moves all 48 slots into mixer 0, empties mixer 1, and
     * leaves mixer 0 with exactly one slots menu, now holding 48 entries.
     */
    @Test
    void bankSplitsSlotsByMixerCount() {
        AmmMixerBank bank = new AmmMixerBank(device, keys);
        assertEquals(48, bank.getInputs().size());
        assertEquals(2, bank.getMixerCount().getValue());
        Mixer[] two = bank.getMixers();
        assertEquals(2, two.length);
        assertEquals(24, two[1].getInputs().size());
        assertSame(two[1], bank.getInputs().get(24).getMixerParameter().getValue());
        assertEquals(24, slotMenu(two[1]).size());
        stored(keys.mixerCountKey()).setValue(1, null);
        assertEquals(1, bank.getMixers().length);
        assertEquals(48, two[0].getInputs().size());
        assertEquals(0, two[1].getInputs().size());
        assertSame(two[0], bank.getInputs().get(47).getMixerParameter().getValue());
        assertEquals(1, ((AmmSelector) two[0]).getChildren().stream().filter(c -> "slots".equals(c.getName())).count());
        assertEquals(48, slotMenu(two[0]).size());
        // The follow-fader value the bank exposes is the very object stored in the registry.
        assertSame(bank.follow, stored(keys.followFaderKey()));
        var global = bank.getSettingsGroups().get(0);
        assertEquals("Global", global.title);
        assertEquals("AMM Mixers", global.entries.get(0).label);
        assertEquals("Follow Fader", global.entries.get(1).label);
    }

    /**
     * Slot 30 belongs to mixer 1. Storing channel 3 under the slot's assign key makes that channel
     * build an input through its inputFactory and binds the slot's processor, mute and weight to
     * it. Storing any value under the clear key (7 here) unbinds all of these but keeps the stored
     * assignment of 3.
     */
    @Test
    void storedAssignPicksChannelAndClearUnbinds() {
        AmmMixerBank bank = new AmmMixerBank(device, keys);
        AmmSlot slot = (AmmSlot) bank.getInputs().get(30);
        ChannelInput[] made = new ChannelInput[1];
        // Records the input the channel builds so the test can inspect it afterwards.
        device.channels[3].inputFactory = kind -> made[0] = new ChannelInput(device.channels[3]);
        assertFalse(slot.isAssigned());
        stored(keys.assignKey(30)).setValue(3, null);
        assertTrue(slot.isAssigned());
        ChannelInput active = made[0];
        assertSame(device.channels[3], active.channel);
        assertSame(active.getProcessor(), slot.getProcessor());
        assertSame(slot.mute, active.mute);
        assertSame(slot.weight, active.weight);
        assertSame(bank.getMixers()[1], active.getMixerParameter().getValue());
        stored(keys.clearKey(30)).setValue(7, null);
        assertFalse(slot.isAssigned());
        assertNull(active.mute);
        assertNull(active.weight);
        assertNull(active.getMixerParameter().getValue());
        assertEquals(3, stored(keys.assignKey(30)).getValue());
    }

    /**
     * Selecting UI index 2 stores assignment 1, so the stored number is one less than the index.
     * Selecting index 0 writes 0 back to the clear key, replacing the 5 stored there before.
     */
    @Test
    void uiSelectionWritesBackStoredValues() {
        AmmSlot slot = new AmmSlot(device, keys, 0);
        slot.selectedIndex.setValue(2, this);
        assertEquals(1, stored(keys.assignKey(0)).getValue());
        assertTrue(slot.isAssigned());
        stored(keys.clearKey(0)).setValue(5, null);
        slot.selectedIndex.setValue(0, this);
        assertEquals(0, stored(keys.clearKey(0)).getValue());
    }

    /**
     * Mixer index 1 is named AMM 2. The choices start with None at value 0, then one choice per
     * visible channel with value number + 1: channels 0, 1 and 3 give 1, 2 and 4, and hidden
     * channel 2 is skipped, for four choices in all.
     */
    @Test
    void selectorNameEnableAndChoices() {
        AmmSelector sel = new AmmSelector(device, keys, 1);
        assertEquals("AMM 2", sel.getName());
        assertNull(sel.getInputs());
        stored(keys.mixerEnableKey(1)).setValue(true, null);
        assertTrue(sel.getEnabled().getValue());
        List<ChoiceItem<Channel>> choices = sel.getChoices();
        assertEquals("None", choices.get(0).item.info.name);
        assertEquals(0, choices.get(0).value);
        assertEquals(List.of(1, 2, 4), choices.subList(1, 4).stream().map(c -> c.value).toList());
        assertEquals(4, choices.size());
    }

    /**
     * The bypass slot's processor returns the very block it was given, and the slot has no mixer
     * and no assignment.
     */
    @Test
    void bypassSlotPassesThrough() {
        AmmBypassSlot bypass = new AmmBypassSlot();
        float[] block = {1f};
        assertSame(block, bypass.getProcessor().transform.apply(block));
        assertNull(bypass.getMixerParameter().getValue());
        assertFalse(bypass.isAssigned());
    }
}
