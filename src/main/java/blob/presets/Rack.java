/*
 * Builds and serves a fixed rack of 56 slots: 24 Channel slots at indices 0 to 23, followed by 32
 * MultibandSlot entries at 24 to 55. The constructor also adds a tap tempo float and a
 * SharedListParam to the console tree. The shared parameter mirrors each channel's selected effect
 * type as one list of names: it sends the whole list when a channel's type changes locally and
 * applies a received list back onto the channels. getGroups and getSlotList expose the slots as
 * groups with ids 0 (FX), 1 (Multiband Comp) and 2 (UltraFX).
 */
package blob.presets;

import blob.choice.Option;
import blob.effects.EffectBase;
import blob.effects.RackBase;
import blob.param.ParameterListener;
import blob.path.ConsolePaths;
import blob.path.ParameterPath;
import blob.session.ConsoleContext;
import blob.sync.ConsoleParameter;
import blob.tree.TreeNode;
import blob.view.SlotView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import serialisation.ConsoleValueOuterClass.ConsoleValue;
import serialisation.ConsoleValueOuterClass.ConsoleValueList;

public final class Rack extends RackBase<RackSlot> {

    public Rack(ConsoleContext context) {
        final var paths = context.paths;
        final var tree = context.getTree();

        var id = new ParameterPath("enFloat", "enGlobals/0", "TapTempoPeriod/0");
        // The tap tempo float starts at 0.5, takes its label from the context labels under "tt",
        // and is added to the tree straight away.
        tapTempo = context.parameters.createFloat(id.toAddress(), 0.5f, context.labels.get("tt"));
        tree.add(tapTempo);

        // 24 + 32 = 56 must match the array length below and the end index of the sub-lists at the
        // end of the constructor, so changing one count means changing all three.
        setSlotCount(24 + 32);
        slots = new RackSlot[56];

        int slotIndex = 0;
        // Only the 24 Channel slots are collected here, so list positions in the shared parameter
        // are channel indices 0 to 23 and never multiband slots.
        List<Channel> sharedParamChannels = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            Channel chan = new Channel(this, slotIndex, context);
            sharedParamChannels.add(chan);
            slots[slotIndex++] = chan;
        }
        for (int i = 0; i < 32; i++) {
            // A multiband slot gets both its rack index slotIndex and its own index i, 0 to 31.
            slots[slotIndex] = new MultibandSlot(this, slotIndex, i, paths, context);
            slotIndex++;
        }

        // The shared parameter is created after all channels exist, because its constructor
        // attaches a listener to each channel's typeIndex.
        var param = new SharedListParam(ConsolePaths.join("SharedParameter", "enGlobals",
                0, "FxRack"), tree, sharedParamChannels);
        tree.add(param);

        // FX channels, multiband slots and the (empty) UltraFX range
        // These views must match the fill order above; the UltraFX view is always empty here.
        mainSlots = modules.subList(0, 24);
        multibandSlots = modules.subList(24, 56);
        // With this range empty, getGroups leaves UltraFX out and getSlotList(2) returns this
        // empty view.
        ultraSlots = modules.subList(56, 56);
    }

    @Override
    public final SlotView getParameter(int offset, int factor) {
        // offset indexes slots directly, so it must be 0 to 55. factor selects a pair of entries:
        // factor 2 reads entries 4 and 5 of both the primary and secondary arrays.
        var slot = slots[offset];
        var view = new SlotView(offset, this);
        view.primaryFirst = slot.primaryParams[(factor << 1)];
        view.primarySecond = slot.primaryParams[(factor << 1) + 1];
        view.secondaryFirst = slot.secondaryParams[(factor << 1)];
        view.secondarySecond = slot.secondaryParams[(factor << 1) + 1];
        return view;
    }

    @Override
    public final List<Option<String>> getGroups() {
        // The result is ordered FX, UltraFX, Multiband Comp, but the ids are 0, 2, 1, and
        // getSlotList takes the id, not the list position.
        List<Option<String>> result = new ArrayList<>(3);
        result.add(Option.of("FX", 0));
        if (!ultraSlots.isEmpty()) result.add(Option.of("UltraFX", 2));
        if (!multibandSlots.isEmpty()) result.add(Option.of("Multiband Comp", 1));
        return result;
    }

    @Override
    public final List<EffectBase<?>> getSlotList(int groupId) {
        if (groupId == 2) return ultraSlots;
        if (groupId == 1) return multibandSlots;
        if (groupId == 0) return mainSlots;
        // Unknown ids get a new empty list rather than null.
        return new ArrayList<>(0);
    }

    @Override
    public final EffectBase<?> findSubParameter(int combinedId, int slotOffset) {
        return null;
    }

    private final List<EffectBase<?>> mainSlots, multibandSlots, ultraSlots;

    static final class SharedListParam extends ConsoleParameter {

        /**
         * channels and selectedNames are index-aligned: selectedNames[i] holds the last known type
         * name of channels.get(i).
         */
        final List<Channel> channels;
        final String[] selectedNames;

        public SharedListParam(String paramName, TreeNode treeParent, List<Channel> channels) {
            super(paramName, treeParent);
            this.channels = channels;
            // All entries start as null, and dataChanged sends a null entry as "".
            this.selectedNames = new String[channels.size()];

            for (int i = 0; i < channels.size(); i++) {
                // Each listener captures its channel's position, so a change reports which entry
                // of selectedNames to refresh.
                channels.get(i).typeIndex.addListener(new ChannelListener(i));
            }
        }

        final class ChannelListener implements ParameterListener {

            private final int index;

            ChannelListener(int index) {
                this.index = index;
            }

            /**
             * Refreshes only this channel's name, taken from typeNames at the current typeIndex,
             * and then sends the whole list. For example, if channel 3 changes, 24 strings are
             * sent with the new name at position 3 and the stored names everywhere else.
             */
            @Override
            public final void dataChanged(Object newData, Object origin) {
                // Changes are only sent when origin is non-null; console-driven changes pass
                // null and are not sent back.
                if (origin != null) {
                    var listBuilder = ConsoleValueList.newBuilder();
                    selectedNames[this.index] = channels
                            .get(this.index)
                            .typeNames[channels.get(this.index).typeIndex.getValue()];
                    for (var name : selectedNames)
                        listBuilder.addContents(ConsoleValue.newBuilder().setString(name == null ? "" : name));
                    var value = ConsoleValue.newBuilder().setList(listBuilder);
                    send(value.build());
                }
            }
        }

        @Override
        public final void setFromConsole(ConsoleValue value) {
            // A value without a list is ignored, and the stored names stay as they are.
            if (!value.hasList()) return;

            var list = value.getList().getContentsList();

            // Clearing to "" first means channels beyond the end of a short list, or with
            // non-string entries, are matched against "".
            Arrays.fill(selectedNames, "");
            // Entries past the channel count are ignored, so a longer list cannot overrun selectedNames.
            for (int i = 0; i < Math.min(list.size(), selectedNames.length); i++) {
                ConsoleValue v = list.get(i);
                if (v.hasString()) {
                    selectedNames[i] = v.getString();
                }
            }

            for (int k = 0; k < selectedNames.length; k++) {
                var chan = channels.get(k);
                var name = selectedNames[k];
                int choiceIndex = 0;
                // Linear search for the received name. If nothing matches, choiceIndex stays 0, so
                // an unknown name selects the first type.
                for (int i = 0; i < chan.typeNames.length; i++) {
                    if (chan.typeNames[i].equals(name)) {
                        choiceIndex = i;
                        break;
                    }
                }
                // Only channels whose index actually differs are set, and the null origin marks
                // the change as coming from the console.
                if (choiceIndex != chan.typeIndex.getValue()) {
                    chan.typeIndex.setValue(choiceIndex, null);
                }
            }
        }
    }
}
