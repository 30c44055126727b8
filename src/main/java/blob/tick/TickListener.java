/*
 * Declares one callback that receives a tick value as a double.
 */
package blob.tick;

public interface TickListener {
	void onTick(double tick);
}
