/*
 * Number control over an integer parameter. Writes cast to int, which truncates toward zero, so
 * 2.9 becomes 2 and -2.9 becomes -2.
 */
package blob.controls;

import blob.mixer.Context;

public final class IntControl extends NumberControl<Integer> {

	public IntControl(Context context) {
		super(context);
	}

	@Override
	protected final float getFloatValue() {
		return binding.getValue().intValue();
	}

	@Override
	protected final void setFloatValue(float value, Object source) {
		binding.setValue((int)value, source);
	}
	
	@Override
	public final boolean applyBool(boolean value, Object source) {
		// Any press cycles through toggle, and the boolean is ignored.
		toggle(source);
		return false;
	}
	
}
