/*
 * Builds a four-channel, 31-band graphic EQ whose channels come in left/right pairs sharing one
 * parameter group. Each side's parameters are told apart by a Left or Right prefix on the
 * parameter name. Each GeqChannel collects band gains, cut filters, slopes, notches and an on
 * switch, and is placed under a Channel-typed menu registered under Slot.CHANNELS. Both channels
 * of a pair also put the same group's StereoLinked toggle into Slot.LINK.
 */
package blob.presets;

import blob.effects.Channel;
import blob.choice.Choice;
import blob.choice.ChoiceParameter;
import blob.feature.FeatureNode;
import blob.mixer.MixerEnums;
import blob.range.RangeSpec;
import blob.routing.ParameterRouter;
import blob.slot.Slot;
import blob.tree.Node;
import blob.menu.TypedGroup;

import java.util.ArrayList;

public final class GraphicEqPreset extends EffectModule
{
	protected GraphicEqPreset(ParamSet paramSet)
	{
		super(paramSet);
	}

	@Override
	public final void buildParameters()
	{
		Node menu = new TypedGroup<>(Channel.class);

		for (int channel = 0; channel < 4; channel++)
		{
			// two channels (left and right) share one parameter group
			final ParamSet.ParamGroup params = this.params.getGroup(channel / 2);
			final GeqChannel fe = new GeqChannel(channel);
			// shared range for all 31 band gains
			final RangeSpec paramBaseGain = new RangeSpec(-12, 12, 0.1f, " dB", 1, "Gain");
			{
				// A fresh RangeSpec is made on every loop pass, so only the bands within one
				// channel share it; the default is set on the field because the constructor call
				// passes none.
				paramBaseGain.defaultValue = 0.5f;
			}

			// Even indices give Left and odd give Right; for example, channel 3 is Right and reads
			// group 3 / 2 = 1.
			String side = fe.channelIndex % 2 == 0 ? "Left" : "Right";

			{
				ArrayList<ParameterRouter> faders = new ArrayList<>();

				for (int band = 1; band <= 31; band++)
				{
					// Names run from side+BandGain1 to side+BandGain31, for example LeftBandGain1,
					// and all 31 are built on the same paramBaseGain object.
					faders.add(params.param(side + "BandGain" + band).range(paramBaseGain));
				}
				fe.addAll(faders);
			}


			fe.put(MixerEnums.on, params.param(side + "In").toggle("On"));

			// Scope freq cutter
			{
				// The high-pass frequency parameter is shown as LoCut and the low-pass one as
				// HiCut; the on toggles and slopes below keep the same pairing.
				fe.add("lc" /* locut */, params.param(side + "HPFrequency").numeric("LoCut", 20, 500, 250, true, " Hz", 0, 0));
				fe.add("hi" /* hicut */, params.param(side + "LPFrequency").numeric("HiCut", 2000, 20000, 250, true, " Hz", 0, 0));
			}

			fe.add("lcO" /* locutOn */,
			     params.param(side + "HighPassIn").toggle("LoCut On"));

			fe.add("hiO" /* hicutOn */,
			     params.param(side + "LowPassIn").toggle("HiCut On"));


			fe.add("lowCutSlope", params.param(side + "HighPassSlope").choice(
					new ChoiceParameter("LoCut Slope", new Choice[]{new Choice("6", 0, 0), new Choice("12", 1, 1)})
			));

			fe.add("highCutSlope", params.param(side + "LowPassSlope").choice(
					new ChoiceParameter("HiCut Slope", new Choice[]{new Choice("6", 0, 0), new Choice("12", 1, 1)})
			));


			fe.add("lowNotchOn",
			     params.param(side + "LowNotchIn")
			           .toggle("LoNotch On"));

			fe.add("lowNotchFreq",
			     params.param(side + "LowNotchFrequency").numeric("LoNotch", 20, 2000, 250, true, " Hz", 0, 0.5f));

			fe.add("highNotchOn",
			     params.param(side + "HighNotchIn")
			           .toggle("HiNotch On"));

			fe.add("highNotchFreq",
			     params.param(side + "HighNotchFrequency").numeric("HiNotch", 200, 20000, 250, true, " Hz", 0, 0.5f));

			// StereoLinked has no side prefix, so both channels of a pair read the same parameter,
			// and each puts it in its own Slot.LINK.
			final ParameterRouter link = params.param("StereoLinked").toggle("Linked");
			fe.putSlot(Slot.LINK, link);

			menu.addChild(fe, false);
		}

		addGroup(menu, Slot.CHANNELS);
	}

	@Override
	public final String getName()
	{
		return "GEQ";
	}

	@Override
	public final String getCategory()
	{
		return "EQ";
	}

	/**
	 * Returns true unconditionally.
	 */
	@Override
	public final boolean isSupported()
	{
		return true;
	}

	public static final class GeqChannel extends FeatureNode implements Channel
	{
		/**
		 * Position 0 to 3 across the whole EQ; the constructor derives the header side and pair
		 * number from it, and buildParameters derives the parameter prefix from it.
		 */
		final int channelIndex;

		public GeqChannel(int channelIndex)
		{
			super(DEFAULT);
			this.channelIndex = channelIndex;
			String side = channelIndex % 2 == 0 ? "Left" : "Right";
			// The title pairs the side with the pair number; for example, index 2 gives Left 2 and
			// index 1 gives Right 1.
			getHeader().title = String.format("%s %s", side, channelIndex / 2 + 1);
		}
	}

}
