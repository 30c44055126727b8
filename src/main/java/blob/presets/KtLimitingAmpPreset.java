package blob.presets;

import blob.effects.Channel;
import blob.choice.Choice;
import blob.choice.ChoiceParameter;
import blob.mixer.MixerEnums;
import blob.slot.Slot;
import blob.tree.Node;
import blob.menu.TypedGroup;

/**
 * Four channels, one group each; attack and release fill the shared compressor slots, ratio is
 * under a string key.
 */
public final class KtLimitingAmpPreset extends EffectModule
{

	protected KtLimitingAmpPreset(ParamSet paramSet)
	{
		super(paramSet);
	}

	@Override
	public final void buildParameters()
	{
		Node menu = new TypedGroup<>(Channel.class);

		for (int channel = 0; channel < 4; channel++)
		{
			KtLimitingChannel feOrg = new KtLimitingChannel(channel);
			final KtLimitingChannel fe = feOrg;
			final ParamSet.ParamGroup params = this.params.getGroup(channel);
			{
				final KtLimitingChannel feRef 	= fe;
				final ParamSet.ParamGroup paramsRef = params;

				fe.put(MixerEnums.on, paramsRef.param("active").toggle("On"));

				feRef.add("inputGain", paramsRef.param("inputGain").numeric("Input", -48, 0, 0.1f, false, " dB", 1, 0.5f));
				feRef.add("outputGain", paramsRef.param("outputGain").numeric("Output", -48, 0, 0.1f, false, " dB", 1, 0.5f));

				// Release and attack use a unitless 1 to 7 scale in 0.1 steps.
				feRef.put(MixerEnums.Compressor.release, paramsRef.param("release").numeric("Release", 1, 7, 0.1f, false, "", 1, 0.5f));
				feRef.put(MixerEnums.Compressor.attack, paramsRef.param("attack").numeric("Attack", 1, 7, 0.1f, false, "", 1, 0.5f));
				// Five choices whose values equal their indices, 0 to 4; the last one is "All".
				feRef.add("re", /* ratio */paramsRef.param("ratio")
						.choice(new ChoiceParameter("Ratio",
								new Choice[]{new Choice("4", 0, 0), new Choice("8", 1, 1), new Choice("12", 2, 2),
								 new Choice("20", 3, 3), new Choice("All", 4, 4)})));

				// Mix defaults to 1, the top of 0 to 100.
				feRef.put(MixerEnums.mix, paramsRef.param("mix").numeric("Mix", 0, 100.f, 1.f, false, " %", 0, 1));
			}
			menu.addChild(fe, false);
		}

		addGroup(menu, Slot.CHANNELS);
	}

	@Override
	public final String getName()
	{
		return "KT1176LimitingAmp";
	}

	@Override
	public final String getCategory()
	{
		return "Dynamics";
	}

	public final static class KtLimitingChannel extends Channel.Indexed
	{
		public KtLimitingChannel(int index)
		{
			super(index);
		}
	}
}
