package blob.presets;

import blob.effects.Channel;
import blob.mixer.MixerEnums;
import blob.slot.Slot;
import blob.tree.Node;
import blob.menu.TypedGroup;

/**
 * Four channels from four groups; each channel node holds both the L and R control sets of its
 * group.
 */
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
			Hd670Channel feOrg = new Hd670Channel(channel);
			final Hd670Channel fe = feOrg;
			final ParamSet.ParamGroup params = this.params.getGroup(channel);
			// Kept in a local but not read again below.
			final ParamSet paramSet = this.params;
			{
				final Hd670Channel feRef 	= fe;
				final ParamSet.ParamGroup paramsRef = params;
				fe.put(MixerEnums.on, /* active */ paramsRef.param("lactive").
						toggle("On"));

				feRef.add("lmix", paramsRef.param("lmix").numeric("Mix", 0, 100.f, 1.f, false, " %", 0, 0.5f));
				feRef.add("linGain", paramsRef.param("linGain")
						.numeric("L Input Gain", -20, 0, 0.1f, false, " dB", 1, 0));
				// Only three values fit -1 to 1 with step 1, and 0.5 lands on the centre.
				feRef.add("lbalance", paramsRef.param("lbalance").numeric("L Balance", -1, 1, 1, false, "", 0, 0.5f)); // center
				// With step 1 over 0 to 1 this acts as a two-state control.
				feRef.add("ldcBias", paramsRef.param("ldcBias").numeric("L DC Bias", 0, 1, 1, false, "", 0, 0.5f));
				feRef.add("lthr", paramsRef.param("lthreshold").numeric("L Threshold", 0, 10, 0.1f, false, " dB", 1, 0.5f));
				feRef.add("lt", paramsRef.param("ltime").numeric("L Time", 1, 6, 1, false, "", 0, 0.5f));
				feRef.add("loutGain",
						 paramsRef.param("loutGain").numeric("L Output", -18, 6, 0.1f, false, " dB", 1, 0.75f));

				feRef.add("rinGain", paramsRef.param("rinGain")
						.numeric("R Input Gain", -20, 0, 0.1f, false, " dB", 1, 0));
				feRef.add("rbalance", paramsRef.param("rbalance").numeric("R Balance", -1, 1, 1, false, "", 0, 0.5f));
				feRef.add("rdcBias", paramsRef.param("rdcBias").numeric("R DC Bias", 0, 1, 1, false, "", 0, 0.5f));
				feRef.add("rthr", paramsRef.param("rthreshold").numeric("R Threshold", 0, 10, 0.1f, false, " dB", 1, 0.5f));
				feRef.add("rt", paramsRef.param("rtime").numeric("R Time", 1, 6, 1, false, "", 0, 0.5f));
				feRef.add("routGain",
						 paramsRef.param("routGain").numeric("R Output", -18, 6, 0.1f, false, " dB", 1, 0.75f));


				// One mode toggle comes from the "lmsMode" name and serves the whole channel;
				// there is no right-side counterpart.
				feRef.add("lms",  paramsRef.param("lmsMode").toggle("Lat/Vert"));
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

	public final static class Hd670Channel extends Channel.Indexed
	{
		public Hd670Channel(int index)
		{
			super(index);
		}
	}

}
