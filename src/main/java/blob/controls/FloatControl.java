/*
 * Number control over a float parameter, reading and writing the bound value directly.
 */
package blob.controls;

import blob.format.Formatter;
import blob.math.NumberRounder;
import blob.mixer.Context;
import blob.range.Range;

public class FloatControl extends NumberControl<Float> {

	public FloatControl(Context context) {
		super(context);
	}

	@Override
	public final String decorate(String text) {
		text = super.decorate(text);
		Range range = this.range; 
		// Each [bpm] placeholder becomes the bound value converted to BPM by the range, rounded
		// through NumberRounder and formatted through Formatter. Without a range the text is left
		// unchanged.
		if(text.contains("[bpm]") && range != null) {
			text = text.replace("[bpm]", Formatter.format(NumberRounder.round(range.toBpm(binding.getValue()), 4), 0, false));
		}
		return text;
	}

	@Override
	protected final float getFloatValue() {
		return binding.getValue();
	}

	@Override
	protected final void setFloatValue(float value, Object source) {
		binding.setValue(value, source);
	}

}
