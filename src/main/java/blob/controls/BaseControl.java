/*
 * Supplies display text and unit for controls from an optional range, falling back to the value
 * object's toString or to empty text when there is no range.
 */
package blob.controls;

import blob.controller.Displayable;
import blob.range.Range;

public abstract class BaseControl implements Displayable {

	public abstract void release();
	
	public Range getRange() {
		return null;
	}
	
	public String getDisplayText() {
		Range range = getRange();
		if(range == null) {
			Object value = getValueObject();
			if(value != null) {
				return value.toString();
			}
			return "";
		}
		// With a range, the range formats the normalized value, and a null result becomes empty
		// text.
		String text = range.formatValue(getNormalizedValue());
		if(text == null) return "";
		return text;
	}
	
	public final String getUnit() {
		Range range = getRange();
		if(range == null) return "";
		return range.getUnit();
	}
	
	public Object getValueObject() {
		return null;
	}
	
	public static String onOff(boolean val) {
		return val ? "On" : "Off";
	}
	
	public String decorate(String text) {
		return text;
	}
}
