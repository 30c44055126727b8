/*
 * Declares a single-group distortion effect with a fixed name and category. All of its parameters
 * come from parameter group 0 and are registered in one flat list. The on switch is registered
 * under a shared mixer key, while the rest use short string keys.
 */
package blob.presets;

import blob.choice.Choice;
import blob.choice.ChoiceParameter;
import blob.mixer.MixerEnums;
import blob.range.DefaultedRange;
import blob.range.RangeSpec;

public final class DistortionPreset extends EffectModule
{
	protected DistortionPreset(ParamSet paramSet)
	{
		super(paramSet);
	}


	@Override
	public final void buildParameters()
	{
		final ParamSet.ParamGroup params = this.params.getGroup(0);
		// The on toggle goes through putParameter keyed by the shared MixerEnums.on value, unlike
		// the string-keyed addParameter calls below.
		putParameter(MixerEnums.on, params.param("on")
		                       .toggle("On"));
		addParameter("ig", params.param("inputGain")
		              .numeric("Input Trim", -12, 12, 0.01f, false, " dB", 2, 0.5f));
		// Flavour offers two choices: Heat, which passes 0 for both numeric arguments, and
		// Intense, which passes 1 for both.
		addParameter("i", params.param("distortionMode")
		             .choice(new ChoiceParameter("Flavour", new Choice[]{new Choice("Heat", 0, 0), new Choice("Intense", 1, 1)})));
		// Glow and Drive wrap the same 1 to 5 RangeSpec in a DefaultedRange and differ only in the
		// value given to DefaultedRange, 0.5 against 0.45455.
		addParameter("g", params.param("squashMid")
		             .defaultedRange(new DefaultedRange(new RangeSpec(1, 5, 0.01f, "", 2, "Glow", 0.2f), 0.5f)));
		addParameter("d", params.param("driveMid")
		             .defaultedRange(new DefaultedRange(new RangeSpec(1, 5, 0.01f, "", 2, "Drive", 0.2f), 0.45455f)));
		addParameter("mixMid", params.param("mixMid")
				.numeric("Mix", 0, 100.f, 1.f, false, " %", 0, 1.f));
		addParameter("mg", params.param("masterGain")
		              .numeric("Output Trim", -12, 12, 0.01f, false, " dB", 2, 0.5f));
	}

	@Override
	public final String getName()
	{
		return "Glow";
	}

	@Override
	public final String getCategory()
	{
		return "Distortion";
	}
}
