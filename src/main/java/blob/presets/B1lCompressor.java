/*
 * Builds the parameter set for a two-channel compressor. For channel index 0 and 1 it creates a
 * CompressorChannel and reads the preset slot with the same index. It binds each dynamics and
 * sidechain parameter from that slot to a key on the channel, then adds the channel to a group.
 * The group is attached with a dual layout only after both channels are in it.
 */
package blob.presets;

import blob.effects.Channel;
import blob.choice.Choice;
import blob.choice.ChoiceList;
import blob.layout.Layout;
import blob.menu.MenuBase;
import blob.menu.TypedGroup;
import blob.mixer.MixerEnums;
import blob.scales.CurveScale;

public final class B1lCompressor extends EffectModule {
    protected B1lCompressor(PresetBank m) {
        super(m);
    }

    @Override
    public final void buildParams() {
        MenuBase chGroup = new TypedGroup<>(Channel.class);

        // The index serves both as the channel number and as the preset slot, so channel i always
        // reads slot i.
        for (int i = 0; i < 2; ++i) {
            CompressorChannel cmpCh = new CompressorChannel(i);
            PresetBank.Slot p = this.presets.slot(i);

            cmpCh.bind(MixerEnums.ON, p.param("on").toggle("On"));

            cmpCh.bind(MixerEnums.Dynamics.THRESHOLD, p.param("threshold").range("Threshold", -50, 25, 0.1f, false, " dB", 1, 0.5f));
            // The anonymous subclass flips the ratio curve's direction: forward(p) returns what
            // the base curve gives at 1 - p, and inverse returns 1 minus the base inverse. The
            // pair therefore still round-trips: inverse(forward(0.2)) = 1 -
            // baseInverse(baseForward(0.8)) = 1 - 0.8 = 0.2.
            cmpCh.bind(MixerEnums.Dynamics.RATIO, p.param("ratio").mapped(new CurveScale(1.0f, 25.0f, 150, "", 2, "Ratio",
                    0.1f) {
                // inverted direction of the base curve
                @Override
                public final float inverse(float value) {
                    return 1.0f - super.inverse(value);
                }

                @Override
                public final float forward(float position) {
                    return super.forward(1.0f - position);
                }
            }));
            cmpCh.bind(MixerEnums.Dynamics.ATTACK, p.param("attack").range("Attack", 0.0002f, 0.1f, 150, true, " s", 4, 0.5f));
            cmpCh.bind(MixerEnums.Dynamics.RELEASE, p.param("release").range("Release", 0.05f, 3.0f, 150, true, " s", 2, 0.5f));
            cmpCh.bind(MixerEnums.Dynamics.AUTO_ATTACK, p.param("autoAttack").toggle("Auto Time"));
            cmpCh.bind(MixerEnums.GAIN, p.param("makeUpGain").range("Gain", 0.0f, 24.0f, 0.1f, false, " dB", 1, 0.5f));
            cmpCh.bind(MixerEnums.Dynamics.AUTO_GAIN, p.param("autoGain").toggle("Auto Gain"));

            // Mode, knee and sidechain width each number their choices from 0 upward in display
            // order, so reordering entries changes the numbers each label carries.
            cmpCh.bind(MixerEnums.Dynamics.MODE, p.param("mode").choice(new ChoiceList("Mode", new Choice[]

                    {

                    new Choice("Corrective", 0, 0), new Choice("Adaptive", 1, 1),

                    new Choice("Vintage", 2, 2),

                    })));

            cmpCh.bind("k", p.param("knee").choice(new ChoiceList("Knee", new Choice[]

                    {

                    new Choice("Hard", 0, 0), new Choice("Medium", 1, 1), new Choice("Soft", 2, 2)

                    })));

            cmpCh.bind("scOn", p.param("filterIn").toggle("SC On"));
            cmpCh.bind("l", p.param("listen").toggle("Listen"));
            cmpCh.bind("extSc", p.param("extSidechainSelect").toggle("Ext SC"));
            cmpCh.bind("scW", p.param("width").choice(new ChoiceList("SC Width", new Choice[]

                    {

                    new Choice("2 Oct", 0, 0), new Choice("1 Oct", 1, 1),

                    new Choice("0.3 Oct", 2, 2), new Choice("0.1 Oct", 3, 3)

                    })));

            cmpCh.bind("scFreq", p.param("filterFrequency").range("SC Freq", 50, 15000, 300, true, " Hz", 1, 0.5f));

            // The second argument is false for both channels.
            chGroup.addChild(cmpCh, false);
        }

        this.addChannels(chGroup, Layout.DUAL);
    }

    @Override
    public final String getName() {
        return "B1L Compressor";
    }

    @Override
    public final String getCategory() {
        return "Dynamics";
    }

    /**
     * Parameters of one of the two compressor channels.
     */
    public static final class CompressorChannel extends Channel.Strip {
        /**
         * number is the loop index, 0 or 1, matching the preset slot the channel's parameters came
         * from.
         */
        public CompressorChannel(int number) {
            super(number);
        }
    }
}
