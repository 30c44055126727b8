/*
 * Builds a four-channel compressor in which each channel reads its own parameter group. Each
 * channel node carries two parallel sets of controls, distinguished by l and r prefixes. The nodes
 * are collected under a Channel-typed menu that is registered under Slot.CHANNELS.
 */
package blob.presets;

import blob.effects.Channel;
import blob.mixer.MixerEnums;
import blob.slot.Slot;
import blob.tree.Node;
import blob.menu.TypedGroup;

public final class Hd670CompressorPreset extends EffectModule
{
	protected Hd670CompressorPreset(ParamSet paramSet)
	{
		super(paramSet);
	}

	@Override
	public final void buildParameters()
	{
		Node menu = new TypedGroup<>(Channel.class);

		for (int channel = 0; channel < 4; channel++)
		{
			final Hd670Channel fe = new Hd670Channel(channel);
			final ParamSet.ParamGroup params = this.params.getGroup(channel);
			{
				// The channel's on switch is bound to the l-prefixed active parameter, lactive.
				fe.put(MixerEnums.on, /* active */ params.param("lactive").
						toggle("On"));

				// Mix is read only from the l-prefixed parameter, lmix, and is stored under a
				// string key rather than MixerEnums.mix.
				fe.add("lmix", params.param("lmix").numeric("Mix", 0, 100.f, 1.f, false, " %", 0, 0.5f));
				fe.add("linGain", params.param("linGain")
						.numeric("L Input Gain", -20, 0, 0.1f, false, " dB", 1, 0));
				fe.add("lbalance", params.param("lbalance").numeric("L Balance", -1, 1, 1, false, "", 0, 0.5f)); // center
				fe.add("ldcBias", params.param("ldcBias").numeric("L DC Bias", 0, 1, 1, false, "", 0, 0.5f));
				fe.add("lthr", params.param("lthreshold").numeric("L Threshold", 0, 10, 0.1f, false, " dB", 1, 0.5f));
				fe.add("lt", params.param("ltime").numeric("L Time", 1, 6, 1, false, "", 0, 0.5f));
				fe.add("loutGain",
						 params.param("loutGain").numeric("L Output", -18, 6, 0.1f, false, " dB", 1, 0.75f));

				// This r-prefixed block mirrors the l block above with identical ranges; only the
				// L/R prefix in keys, names and labels differs.
				fe.add("rinGain", params.param("rinGain")
						.numeric("R Input Gain", -20, 0, 0.1f, false, " dB", 1, 0));
				fe.add("rbalance", params.param("rbalance").numeric("R Balance", -1, 1, 1, false, "", 0, 0.5f));
				fe.add("rdcBias", params.param("rdcBias").numeric("R DC Bias", 0, 1, 1, false, "", 0, 0.5f));
				fe.add("rthr", params.param("rthreshold").numeric("R Threshold", 0, 10, 0.1f, false, " dB", 1, 0.5f));
				fe.add("rt", params.param("rtime").numeric("R Time", 1, 6, 1, false, "", 0, 0.5f));
				fe.add("routGain",
						 params.param("routGain").numeric("R Output", -18, 6, 0.1f, false, " dB", 1, 0.75f));


				// Registered last, after both sides, under the key lms from the lmsMode parameter.
				fe.add("lms",  params.param("lmsMode").toggle("Lat/Vert"));
			}
			menu.addChild(fe, false);
		}

		addGroup(menu, Slot.CHANNELS);
	}

	@Override
	public final String getName()
	{
		return "HD 670";
	}

	@Override
	public final String getCategory()
	{
		return "Dynamics";
	}

	/**
	 * Channel node type used for all four channels; it only forwards its index to Channel.Indexed.
	 */
	public final static class Hd670Channel extends Channel.Indexed
	{
		public Hd670Channel(int index)
		{
			super(index);
		}
	}

}
