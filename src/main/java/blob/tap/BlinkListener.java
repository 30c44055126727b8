/*
 * Callback for each blink edge: true when the blink turns on, false when it turns off.
 */
package blob.tap;

public interface BlinkListener {
	void setBlinkState(boolean state);
}
