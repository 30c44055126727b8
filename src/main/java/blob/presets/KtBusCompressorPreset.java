/*
 * Builds a four-channel bus compressor with one parameter group per channel. Threshold, ratio,
 * attack and release are stored under MixerEnums.Compressor keys, and the discrete controls use
 * StepRange value lists. Each channel node joins a Channel-typed menu registered under
 * Slot.CHANNELS.
 */
package blob.presets;

import blob.effects.Channel;
import blob.mixer.MixerEnums;
import blob.range.StepRange;
import blob.slot.Slot;
import blob.tree.Node;
import blob.menu.TypedGroup;

public final class KtBusCompressorPreset extends EffectModule
{
	protected KtBusCompressorPreset(ParamSet paramSet)
	{
		super(paramSet);
	}

	@Override
	public final void buildParameters()
	{
		Node menu = new TypedGroup<>(Channel.class);

		for (int channel = 0; channel < 4; channel++)
		{
			final KtBusChannel fe = new KtBusChannel(channel);
			final ParamSet.ParamGroup params = this.params.getGroup(channel);
			

			fe.put(MixerEnums.on, params.param("active").
					toggle("On"));

			fe
					.put(MixerEnums.Compressor.threshold, params.param("threshold")
					.numeric("Threshold", -20, 20, 0.01f, false, " dB", 2, 1));

			// Ratio, attack, release and the sidechain high-pass take their values from fixed
			// float lists; for example, ratio draws from 2, 4 and 10.
			fe.put(MixerEnums.Compressor.ratio, params
					.param("ratio")
					.steps(new StepRange(new float[]{2, 4, 10},
							"",
							0, "Ratio")));
			
			fe.put(MixerEnums.Compressor.attack, params
					.param("attack")
					.steps(new StepRange(new float[]{ 0.1f, 0.3f, 1, 3, 10, 30},
							" ms",
							1, "Attack")));

			fe.put(MixerEnums.Compressor.release, params
					.param("release")
					.steps(new StepRange(new float[]{ 0.1f, 0.2f, 0.4f, 0.8f, 1.6f, 2},
							" s",
							2, "Release")));



			// The sidechain filter list starts at 0 Hz and is stored under a string key, not a
			// MixerEnums key.
			fe.add("hpFilter", params
					.param("hpFilter")
					.steps(new StepRange(new float[]{ 0, 30, 60, 105, 125, 185},
							" Hz",
							0, "Sidechain HPF")));

			// Gain and mix use the shared MixerEnums.gain and MixerEnums.mix keys.
			fe.put(MixerEnums.gain, params.param("gain").numeric("Gain", 0, 18, 0.01f, false, " dB", 2, 0.5f));
			fe.put(MixerEnums.mix, params.param("mix").numeric("Mix", 0, 100.f, 1.f, false, " %", 0, 1));

			menu.addChild(fe, false);
		}

		addGroup(menu, Slot.CHANNELS);
	}

	@Override
	public final String getName()
	{
		return "KT Bus Compressor";
	}

	@Override
	public final String getCategory()
	{
		return "Dynamics";
	}

	public final static class KtBusChannel extends Channel.Indexed
	{
		public KtBusChannel(int index)
		{
			super(index);
		}
	}

}
