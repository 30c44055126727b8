/*
 * Shared control that does nothing: reads give zero, false or empty text, and each write, step,
 * toggle and release is ignored, so callers can hold INSTANCE where they would otherwise hold
 * null.
 */
package blob.controls;

import blob.range.Range;

public final class NullControl extends BaseControl {

	public static final NullControl INSTANCE = new NullControl();
	
	/**
	 * The private constructor keeps INSTANCE the only object.
	 */
	private NullControl() {}

	@Override
	public final float getNormalizedValue() {
		return 0f;
	}

	@Override
	public final float getRawValue() {
		return 0f;
	}

	@Override
	public final Range getRange() {
		return null;
	}

	@Override
	public final String getDisplayText() {
		return "";
	}

	@Override
	public final boolean isOn() {
		return false;
	}

	@Override
	public final void toggle(Object source) {
	}

	@Override
	public final void step(int count) {
	}

	@Override
	public final boolean applyBool(boolean value, Object source) {
		return false;
	}

	@Override
	public final void applyNormalized(float normalized, Object source) {
	}

	@Override
	public final void setNormalized(float value, Object source) {
	}

	@Override
	public final void release() {
	}
	
}
