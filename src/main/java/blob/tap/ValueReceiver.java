/*
 * Feeds ticker output into a float parameter: each tick value is mapped through the bound range
 * and set with this receiver as the source.
 */
package blob.tap;

import blob.param.Parameter;
import blob.range.Range;
import blob.tick.TickListener;
import blob.tick.Ticker;

public final class ValueReceiver implements TickListener {
	
	private Parameter<Float> binding;
	public Range range;
	public final Ticker ticker = new Ticker(this);
	
	public final void bind(Parameter<Float> b) {
		binding = b;
		range = b.getRange();
	}
	
	@Override
	public final void onTick(double tickValue) {
		if(binding == null) return;
		float value = range.valueAt(tickValue);
		binding.setValue(value, this);
	}

}
