/*
 * Builds a four-channel limiting amplifier with one parameter group per channel. Each channel node
 * gets an on switch, input and output gain, attack, release, a ratio choice and mix. All channel
 * nodes are collected under a Channel-typed menu registered under Slot.CHANNELS.
 */
package blob.presets;

import blob.effects.Channel;
import blob.choice.Choice;
import blob.choice.ChoiceParameter;
import blob.mixer.MixerEnums;
import blob.slot.Slot;
import blob.tree.Node;
import blob.menu.TypedGroup;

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
			final KtLimitingChannel fe = new KtLimitingChannel(channel);
			final ParamSet.ParamGroup params = this.params.getGroup(channel);
			{

				fe.put(MixerEnums.on, params.param("active").toggle("On"));

				fe.add("inputGain", params.param("inputGain").numeric("Input", -48, 0, 0.1f, false, " dB", 1, 0.5f));
				fe.add("outputGain", params.param("outputGain").numeric("Output", -48, 0, 0.1f, false, " dB", 1, 0.5f));

				// Release and attack sit under the shared MixerEnums.Compressor keys and use the
				// same 1 to 7 numeric range with no unit.
				fe.put(MixerEnums.Compressor.release, params.param("release").numeric("Release", 1, 7, 0.1f, false, "", 1, 0.5f));
				fe.put(MixerEnums.Compressor.attack, params.param("attack").numeric("Attack", 1, 7, 0.1f, false, "", 1, 0.5f));
				// Ratio is a choice of five entries: 4, 8, 12, 20 and All. Each entry's two
				// numeric arguments equal its position, 0 to 4, and the choice is stored under the
				// string key re.
				fe.add("re", /* ratio */params.param("ratio")
						.choice(new ChoiceParameter("Ratio",
								new Choice[]{new Choice("4", 0, 0), new Choice("8", 1, 1), new Choice("12", 2, 2),
								 new Choice("20", 3, 3), new Choice("All", 4, 4)})));

				fe.put(MixerEnums.mix, params.param("mix").numeric("Mix", 0, 100.f, 1.f, false, " %", 0, 1));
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
