package blob.tap;

import blob.param.Parameter;
import blob.param.ParameterListener;
import blob.range.Range;

/**
 * Runs a background thread that blinks at a period derived from the bound value.
 */
public final class BlinkTimer implements ParameterListener<Float>, Runnable {

	Range range;
	Parameter<Float> binding;

	public BlinkListener listener;
	
	private int periodMs = 500;
	
	private volatile Thread thread;
	private boolean running = false;

	public final void bind(Parameter<Float> b) {
		// A null binding releases the old one and returns.
		if(b == null) release();
		binding = b;
		if(binding == null) return;
		range = b.getRange();
		b.addListener(this);
		int flags = range.getFlags();
		boolean blinkEnabled = false;
		if((flags & 1) != 0) {
			blinkEnabled = true;
			startThread();
			updatePeriod(b.getValue());
		}
		if(!blinkEnabled) {
			// Without flag bit 1 any running thread is stopped.
			stopThread();
		}
	}

	public final void release() {
		stopThread();
		if(binding != null) {
			binding.removeListener(this);
		}
	}
	
	private void startThread() {
		synchronized(this) {
			if(thread == null) {
				running = true;
				thread = new Thread(this, "TapDelayBlink");
				thread.start();
			}
		}
	}
	
	private void stopThread() {
		// Cleared before the lock so the worker exits its loop even while sleeping.
		running = false;
		synchronized(this) {
			if(thread != null) {
				thread.interrupt();
				thread = null;
			}
		}
	}
	
	private void updatePeriod(float value) {
		synchronized(this) {
			if(thread == null) return;
			// Display value is turned into milliseconds: 0.5 " s" gives 500, 4 " Hz" gives 250;
			// other units are used as-is.
			float normalized = range.normalize(value);
			float displayValue = range.toDisplayValue(normalized);
			if(" s".equals(range.getUnitSuffix())) {
				// seconds
				displayValue = Math.round(displayValue * 1000);
			} else if(" Hz".equals(range.getUnitSuffix())) {
				// hz
				displayValue = Math.round((1f / displayValue) * 1000);
			} // else leave as is
			periodMs = Math.round(displayValue);
			// Wakes the worker so the new period applies right away.
			thread.interrupt();
		}
	}

	// worker thread
	@Override
	public final void run() {
		// A worker whose thread was replaced or stopped ends, even when running is set again.
		while(running && thread == Thread.currentThread()) {
			try {
				// below 100 ms no blink is shown, just wait and check again
				if(periodMs < 100) {
					Thread.sleep(400);
					continue;
				}
				long t = System.currentTimeMillis();
				listener.setBlinkState(true);
				// On-state lasts 60 ms, and the off edge follows even when interrupted; the remainder of
				// the period is slept off.
				try {
					Thread.sleep(60);
				} finally {
					listener.setBlinkState(false);
				}
				long elapsed = System.currentTimeMillis() - t;
				long remaining = periodMs - elapsed;
				if(remaining > 0) {
					Thread.sleep(remaining);
				}
			} catch(InterruptedException e) {
				// interrupted on a new period or on stop; the loop condition decides
			}
		}
	}
	
	@Override
	public final void dataChanged(Float newValue, Object source) {
		if(newValue != null) {
			updatePeriod(newValue.floatValue());
		}
	}
		
}
