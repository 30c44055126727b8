/*
 * Control for a parameter of any value type. Display text comes from the value's toString through
 * getValueObject, numeric reads are zero, and every write is ignored.
 */
package blob.controls;

import blob.mixer.Context;

public final class ObjectControl extends ParameterControl {

	public ObjectControl(Context context) {
		super(context);
	}
	
	@Override
	public final Object getValueObject() {
		return binding.getValue();
	}
	
	@Override
	public final float getNormalizedValue() {
		return 0;
	}
	
	@Override
	public final float getRawValue() {
		return 0;
	}
	
	@Override
	public final boolean isOn() {
		return false;
	}

	@Override
	public final void toggle(Object source) {
		// do nothing
	}

	@Override
	public final void step(int steps) {
		// do nothing
	}

	@Override
	public final boolean applyBool(boolean value, Object source) {
		return false;
	}

	@Override
	public final void applyNormalized(float value, Object source) {
		// do nothing
	}

	@Override
	public final void setNormalized(float value, Object source) {
		// do nothing
	}
	
	@Override
	public final void dataChanged(Object newValue, Object source) {
		// Passes false as the first flag, unlike ParameterControl, and has no re-entry guard.
		host.notifyChanged(false, true, false, source, 0);
	}
	
}
