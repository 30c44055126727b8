/*
 * Builds a two-channel delay effect in which each channel reads its own parameter group. Each
 * channel gets an EchoChannel node holding input and output gain, time, global tap, sustain,
 * drive, flutter, mix and on controls. Both nodes become children of a Channel-typed menu group,
 * which is registered under Slot.CHANNELS once the loop has filled it.
 */
package blob.presets;

import blob.effects.Channel;
import blob.gain.GainRange;
import blob.slot.Slot;
import blob.tree.Node;
import blob.menu.TypedGroup;

public final class EchoDelayPreset extends EffectModule
{
	protected EchoDelayPreset(ParamSet paramSet)
	{
		super(paramSet);
	}

	@Override
	public final void buildParameters()
	{
		Node menu = new TypedGroup<>(Channel.class);
		for (int channel = 0; channel < 2; channel++)
		{
			final EchoChannel featureEntry = new EchoChannel(channel);
			// The channel index doubles as the group index, so channel 0 reads group 0 and channel
			// 1 reads group 1.
			final ParamSet.ParamGroup params = this.params.getGroup(channel);

			// The gain ranges are anonymous GainRange subclasses built with 6 that only override
			// label, giving Input here and Output below.
			featureEntry.add("inGain",  params.param("input").gain(
					new GainRange(6)
					{
						@Override
						public final String label()
						{
							return "Input";
						}
					}
			));

			featureEntry.add("outGain", params.param("output").gain(
					new GainRange(6) {
						@Override
						public final String label() {
							return "Output";
						}
					}
			));

			// Time is built with curvedNumeric over 1 to 2000 ms, rather than the numeric builder
			// used by the percentage controls below.
			featureEntry.add("t", params.param("time")
			                          .curvedNumeric("Time", 1, 2000, 1, false, " ms", 0, 0.3f, 3));
			featureEntry.add("globalTap", params.param("useGlobalTap").toggle("Global tap"));
			featureEntry.add("sustain", params.param("sustain").numeric("Sustain", 0, 100.f, 1.f, false, " %", 0, 0.5f));
			featureEntry.add("drive", params.param("drive").numeric("Drive", 0, 100.f, 1.f, false, " %", 0, 0.5f));
			featureEntry.add("flutter", params.param("flutter").numeric("Flutter", 0, 100.f, 1.f, false, " %", 0, 0.5f));
			featureEntry.add("mix", params.param("mix").numeric("Mix", 0, 100.f, 1.f, false, " %", 0, 1));
			featureEntry.add("on", params.param("on").toggle("On"));

			// Each channel node is attached to the menu only after all of its controls have been
			// added.
			menu.addChild(featureEntry, false);
		}
		addGroup(menu, Slot.CHANNELS);
	}

	@Override
	public final String getName()
	{
		return "Lost in Echo";
	}

	@Override
	public final String getCategory()
	{
		return "Delay";
	}


	/**
	 * Channel node type used for both echo channels; it only passes its index on to
	 * Channel.Indexed.
	 */
	public static final class EchoChannel extends Channel.Indexed
	{
		public EchoChannel(int index)
		{
			super(index);
		}
	}
}
