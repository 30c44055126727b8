package blob.controller;

/**
 * A value shown on the surface: read as 0..1, on/off or raw, and written back.
 */
public interface Displayable {
	/**
	 * getNormalizedValue reads 0..1; getRawValue reads the value without that scaling.
	 */
	float getNormalizedValue();
	float getRawValue();
	boolean isOn();
	void toggle(Object source);
	void step(int count);
	boolean applyBool(boolean value, Object source);
	void applyNormalized(float normalized, Object source);
	void setNormalized(float value, Object source);
}
