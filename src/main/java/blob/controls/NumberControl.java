/*
 * Maps numeric parameters onto a 0..1 scale through the bound range, with subclasses supplying the
 * raw float get and set. Reads normalize the value and then flip it for an inverted host.
 * applyNormalized flips, shapes with Curves.apply, snaps and denormalizes, while setNormalized
 * skips the curve and the snap. Without a range, reads give zero or false and writes are dropped.
 */
package blob.controls;

import blob.math.Curves;
import blob.mixer.Context;
import blob.range.Range;

public abstract class NumberControl<T extends Number> extends ParameterControl<T> {

	public NumberControl(Context context) {
		super(context);
	}

	// gets the raw value
	protected abstract float getFloatValue();
	protected abstract void setFloatValue(float value, Object source);

	@Override
	public final float getNormalizedValue() {
		Range range = this.range;
		if(range == null) return 0;
		float value = range.normalize(getFloatValue());
		if(host.isInverted()) {
			return 1 - value;
		}
		return value;
	}

	@Override
	public final float getRawValue() {
		if(range == null) return 0;
		return getFloatValue();
	}

	@Override
	public boolean isOn() {
		if(range == null) return false;
		return range.map(getNormalizedValue()) > 0.5f;
	}

	@Override
	public void toggle(Object source) {
		Range range = this.range;
		if(range == null || range.getEntries() == null) return;
		// advance one step, wrapping to the start past the end
		float normValue = range.normalize(getFloatValue()) + range.stepSize;
		// For example, a value at 0.9 with stepSize 0.25 gives 1.15, which wraps to 0. A sum of
		// exactly 1 is kept.
		if(normValue > 1) {
			normValue = 0;
		}
		setFloatValue(range.denormalize(normValue), source);
	}

	@Override
	public final void step(int dir) {
		Range range = this.range;
		if(range == null) return;
		// Ranges without entries move by at least 0.005 per step, so a tiny or zero stepSize still
		// moves. Because the start value is already inverted, applyNormalized undoes that
		// inversion.
		applyNormalized(getNormalizedValue() + dir * (this.range.getEntries() == null ? Math.max(this.range.stepSize, 0.005f) : this.range.stepSize), this);
	}
	
	@Override
	public boolean applyBool(boolean value, Object source) {
		return false;
	}

	@Override
	public final void applyNormalized(float value, Object source) {
		final Range range = this.range;
		if(range == null) return;
		if(host.isInverted()) {
			value = 1 - value;
		}
		setFloatValue(range.denormalize(range.snap(Curves.apply(value))), source);
	}
	
	@Override
	public final void setNormalized(float value, Object source) {
		if(range == null) return;
		// Inverse of getNormalizedValue: inversion undone, then denormalized.
		setFloatValue(range.denormalize(host.isInverted() ? 1 - value : value), source);
	}

}
