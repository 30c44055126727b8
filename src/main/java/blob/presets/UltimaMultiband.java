/*
 * Declares a multiband dynamics module built on MultibandPreset instead of EffectModule, with a
 * nested BandSlot that exposes one band's routing, cut filters and dynamics parameters through
 * BandControls. The module registers no parameters itself; BandSlot is a holder whose getters hand
 * back its fields and whose names come from its band index.
 */
package blob.presets;

import blob.bands.BandControls;
import blob.menu.MenuBase;
import blob.modules.Module;
import blob.params.Parameter;
import blob.routing.Routing;

public final class UltimaMultiband extends Module<MultibandPreset> {
    /**
     * The bands and bandSelector fields are never assigned.
     */
    public BandSlot[] bands;
    public Parameter<Integer> bandSelector;

    protected UltimaMultiband(MultibandPreset preset) {
        super(preset);
    }

    // no parameters are registered here
    @Override
    public final void createParameters() {
    }

    @Override
    public final String getDisplayName() {
        return "Ultima Multiband";
    }

    @Override
    public final String getCategory() {
        return "Dynamics";
    }

    /**
     * Holds one band's parameters as fields and returns them through the BandControls getters; as
     * a MenuBase it also supplies a display name and a short name.
     */
    public final static class BandSlot extends MenuBase implements BandControls {
        /**
         * Zero-based band position, used only to build the two names.
         */
        private final int index;

        /**
         * Fields without an access modifier can be set only from code in package blob.presets,
         * while gain, range, the cuts and order are public.
         */
        Routing inputRouting;
        Routing outputRouting;

        Parameter<Boolean> enabled;
        Parameter<Float> attack;
        Parameter<Float> release;
        public Parameter<Float> gain;
        Parameter<Float> hold;

        public Parameter<Float> lowCut;
        public Parameter<Float> highCut;

        public Parameter<Integer> order;

        public BandSlot(int index) {
            this.index = index;
        }

        /**
         * Each getter returns its field as is; an object field not yet assigned is null, and the
         * getter returns that null.
         */
        @Override
        public final Routing getOutputRouting() {
            return outputRouting;
        }

        @Override
        public final Routing getInputRouting() {
            return inputRouting;
        }

        @Override
        public final Parameter<Float> getLowCut() {
            return lowCut;
        }

        @Override
        public final Parameter<Float> getHighCut() {
            return highCut;
        }

        /**
         * range is declared further down than the other fields, which does not change what this
         * getter returns.
         */
        @Override
        public final Parameter<Float> getRange() {
            return range;
        }

        @Override
        public final Parameter<Float> getHold() {
            return hold;
        }

        @Override
        public final Parameter<Boolean> getEnabled() {
            return enabled;
        }

        @Override
        public final Parameter<Float> getAttack() {
            return attack;
        }

        @Override
        public final Parameter<Float> getRelease() {
            return release;
        }

        @Override
        public final Parameter<Float> getGain() {
            return gain;
        }

        public Parameter<Float> range;

        @Override
        public final String getDisplayName() {
            // Index 0 gives Band 1 here and B1 as the short name.
            return "Band " + (index + 1);
        }

        @Override
        public final String getShortName() {
            return "B" + (index + 1);
        }

        /**
         * Value-change events are ignored; the body does nothing.
         */
        @Override
        public final void onValueChanged(Object event) {
        }
    }
}
