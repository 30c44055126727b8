/*
 * Builds a two-slot reverb in which each slot's decay range follows its preset choice.
 * ReverbSlot.DecayTimeRange holds the preset parameter and maps its index to a maximum decay in
 * milliseconds. createParameters creates the preset choice first, passes it into that range, and
 * links the decay parameter to it. Both slots are then grouped in one menu under Keys.GROUP.
 */
package blob.presets;

import blob.choices.Choice;
import blob.choices.Choices;
import blob.common.Keys;
import blob.links.Linked;
import blob.menu.MenuBase;
import blob.menu.TypedGroup;
import blob.modules.ModuleSlot;
import blob.params.Parameter;
import blob.ranges.Span;
import blob.ranges.ValueRange;

public final class TcM350Reverb extends EffectModule {
    protected TcM350Reverb(Preset preset) {
        super(preset);
    }

    public static final class ReverbSlot extends ModuleSlot.Item {
        public ReverbSlot(int i) {
            super(i);
        }

        /**
         * Range for the decay control whose upper bound comes from a preset-choice parameter
         * rather than fixed numbers.
         */
        static final class DecayTimeRange extends ValueRange {
            /**
             * Preset choice read on each range build; each slot passes its own parameter, so the
             * two slots' ranges do not affect each other.
             */
            private final Parameter<Integer> presetIndex;

            public DecayTimeRange(Parameter<Integer> presetIndex) {
                super("Decay Time");
                this.presetIndex = presetIndex;
                // presetIndex is assigned before init() is called, and buildRange dereferences it,
                // so the field has to be set first.
                init();
            }

            // the maximum decay time depends on the selected preset
            @Override
            public final Span buildRange() {
                // An index with no case below, anything outside 0 to 10, leaves maxRange at this
                // starting 0.
                float maxRange = 0;
                switch (presetIndex.value()) {
                    case 3:
                    case 6:
                        maxRange = 12000;
                        break;
                    case 0:
                    case 9:
                        maxRange = 2000;
                        break;
                    case 1:
                    case 2:
                    case 5:
                        maxRange = 20000;
                        break;
                    case 8:
                    case 10:
                        maxRange = 6000;
                        break;
                    case 4:
                        maxRange = 7000;
                        break;
                    case 7:
                        maxRange = 4970;
                        break;
                }
                // The minimum is fixed at 100 ms in 1 ms steps; for example Hall, index 3, gives
                // 100 to 12000 ms and Room, index 7, gives 100 to 4970 ms.
                return new Span(100, maxRange, 1, " ms", 0, "", .5f);
            }
        }
    }

    @Override
    public final void createParameters() {
        MenuBase menu = new TypedGroup<>(ModuleSlot.class);
        for (int i = 0; i < 2; ++i) {
            ReverbSlot slot = new ReverbSlot(i);
            Preset.Slot s = preset.slot(i);

            // The choice indices 0 to 10 here match the cases in DecayTimeRange.buildRange.
            Parameter<Integer> p = s.param("preset").choice(new Choices("Preset", new Choice[]{
                    new Choice("Ambience", 0, 0), new Choice("Church", 1, 1),
                    new Choice("Gated", 2, 2), new Choice("Hall", 3, 3),
                    new Choice("Lo-Fi", 4, 4), new Choice("Mod", 5, 5),
                    new Choice("Plate", 6, 6), new Choice("Room", 7, 7),
                    new Choice("Spring", 8, 8), new Choice("Tile", 9, 9),
                    new Choice("Default", 10, 10)}));

            // The same p object stored under preset is the one given to DecayTimeRange and Linked
            // below.
            slot.put("preset", p);
            slot.put("pDly", s.param("predelay").numeric("Pre Delay", 0, 200, 1, false, " ms", 0, 0.5f));
            // Linked pairs the decay parameter with p, the choice its range is built from.
            slot.put("decay", new Linked(s.param("decay").withRange(new ReverbSlot.DecayTimeRange(p)), p));

            slot.put("contourFilter", s.param("tone").numeric("Color Filter", -50, 50, 1, false, "", 0, 0.5f));
            slot.put("mix", s.param("mix").numeric("Mix", 0, 100, 1, false, " %", 0, 1.0f));

            menu.add(slot, false);
        }
        addMenu(menu, Keys.GROUP);
    }


    @Override
    public final String getDisplayName() {
        return "TC M350";
    }

    @Override
    public final String getCategory() {
        return "Delay";
    }
}
