/*
 * Float control whose toggle and boolean presses register a tap on a ValueReceiver's ticker. That
 * receiver writes back into the same bound parameter.
 */
package blob.controls;

import blob.mixer.ModuleContext;
import blob.param.Parameter;
import blob.range.Range;
import blob.tap.ValueReceiver;

public class TapBlinkControl extends FloatControl {
	
	private final ValueReceiver tapReceiver = new ValueReceiver();
	
	public TapBlinkControl(ModuleContext context) {
		super(context);
	}
	
	@Override
	public void bind(Parameter<Float> parameter) {
		super.bind(parameter);
		tapReceiver.bind(parameter);
	}
	
	@Override
	public final void toggle(Object source) {
		Range range = this.range;
		if(range == null) return;
		int flags = range.getFlags();
		// Taps only when the range flag with value 1 is set; otherwise the press does nothing.
		if((flags & 1) != 0) {
			tapReceiver.ticker.tap();
		}
	}

	@Override
	public final boolean applyBool(boolean value, Object source) {
		toggle(source);
		return false;
	}

}
