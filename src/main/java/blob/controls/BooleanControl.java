/*
 * Binds a control to a boolean parameter, read as normalized 1 or 0, with every read and write
 * flipped when the host is inverted. Writes are dropped while the host is disabled or nothing is
 * bound.
 */
package blob.controls;

import blob.controller.Controller;
import blob.param.Parameter;

public final class BooleanControl extends ParameterControl<Boolean> {

	public BooleanControl(Controller controller) {
		super(controller);
	}

	@Override
	public final String getDisplayText() {
		return BaseControl.onOff(isOn());
	}

	@Override
	public final float getNormalizedValue() {
		return isOn() ? 1 : 0;
	}
	
	@Override
	public final float getRawValue() {
		return getNormalizedValue();
	}
	
	@Override
	public final boolean isOn() {
		final Parameter<Boolean> binding = this.binding;
		// XOR with the host's inversion flag, so an inverted host reports On while the parameter
		// holds false.
		return binding != null && (host.isInverted() ^ binding.getValue());
	}

	@Override
	public final void toggle(Object source) {
		applyBool(!isOn(), source);
	}

	@Override
	public final void step(int count) {}

	@Override
	public final boolean applyBool(boolean value, Object source) {
		final Parameter<Boolean> binding = this.binding;
		if(!host.isEnabled() || binding == null) return false;
		if(host.isInverted()) {
			value = !value;
		}
		binding.setValue(value, source);
		// Returns false whether or not the value was written.
		return false;
	}
	
	@Override
	public final void applyNormalized(float normalized, Object source) {
		final Parameter<Boolean> binding = this.binding;
		if(!host.isEnabled() || binding == null) return;
		// Threshold is strictly above 0.5, so exactly 0.5 sets false; inversion applies as on read.
		binding.setValue(host.isInverted() ^ (normalized > 0.5f), source);
	}
	
	@Override
	public final void setNormalized(float value, Object source) {
		// Goes through applyNormalized, so the 0.5 threshold and the inversion apply here too.
		applyNormalized(value, source);
	}
	
}
