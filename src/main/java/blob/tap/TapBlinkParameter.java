/*
 * Tap control that also drives a BlinkTimer from the same parameter. While the range flag with
 * value 1 is set, isOn follows the timer's blink edges instead of the value. Each edge notifies
 * the host.
 */
package blob.tap;

import blob.controls.TapBlinkControl;
import blob.mixer.ModuleContext;
import blob.param.Parameter;

public final class TapBlinkParameter extends TapBlinkControl implements BlinkListener {

	private boolean blinking;
	
	private final BlinkTimer blinkTimer = new BlinkTimer();

	public TapBlinkParameter(ModuleContext moduleContext) {
		super(moduleContext);
		blinkTimer.listener = this;
	}
	
	@Override
	public final boolean isOn() {
		boolean tapping = blinkTimer.binding != null && (blinkTimer.range.getFlags() & 1) != 0;
		return !tapping ? super.isOn() : host.isInverted() ^ blinking;
	}
	
	@Override
	public final void bind(Parameter<Float> parameter) {
		super.bind(parameter);
		blinkTimer.bind(parameter);
	}
	
	@Override
	public final void release() {
		// Stops the blink thread before the parameter binding is dropped.
		blinkTimer.release();
		super.release();
	}

	@Override
	public final void setBlinkState(boolean state) {
		blinking = state;
		host.notifyChanged(true, false, false, this, 1);
	}
	
}
