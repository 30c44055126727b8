/*
 * Builds a four-channel compressor in which each channel reads its own parameter group. Each
 * channel gets an on switch, a limit toggle, gain, peak reduction and mix, then joins a
 * Channel-typed menu registered under Slot.CHANNELS.
 */
package blob.presets;

import blob.effects.Channel;
import blob.mixer.MixerEnums;
import blob.slot.Slot;
import blob.tree.Node;
import blob.menu.TypedGroup;

public final class Hd2aCompressorPreset extends EffectModule
{
	protected Hd2aCompressorPreset(ParamSet paramSet)
	{
		super(paramSet);
	}

	@Override
	public final void buildParameters()
	{
		Node menu = new TypedGroup<>(Channel.class);

		for (int channel = 0; channel < 4; channel++)
		{
			final Hd2aChannel fe = new Hd2aChannel(channel);
			final ParamSet.ParamGroup params = this.params.getGroup(channel);
			{
				// On and mix are stored with put under shared MixerEnums keys, and the rest with
				// add under string keys; the on toggle reads a parameter named active.
				fe.put(MixerEnums.on, /* active */ params.param("active").
						toggle("On"));
				fe.add("compMode", params.param("compMode")
						.toggle("Limit"));
				fe.add(
						"gain",
						 params.param("gain").numeric("Gain", 0, 100, 1, false, "", 0, 0.5f));
				fe.add("pred", params.param("peakRed").numeric("Peak Reduction", 0, 100, 1, false, "", 0, 0.5f));
				fe.put(MixerEnums.mix, params.param("mix").numeric("Mix", 0, 100.f, 1.f, false, " %", 0, 1));
			}
			menu.addChild(fe, false);
		}

		addGroup(menu, Slot.CHANNELS);
	}

	@Override
	public final String getName()
	{
		return "HD - 2A";
	}

	@Override
	public final String getCategory()
	{
		return "Dynamics";
	}

	public final static class Hd2aChannel extends Channel.Indexed
	{
		public Hd2aChannel(int index)
		{
			super(index);
		}
	}

}
