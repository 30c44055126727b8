package blob.tick;

/**
 * Tap tempo: from the second tap on, each tap reports the mean tap interval in ms so far. A pause
 * longer than 2 s starts a new measurement.
 */
public final class Ticker {

	private static final long RESTART_NS = 2_000_000_000L;

	private final TickListener listener;
	private long last;
	private long sum;
	private int count;

	public Ticker(TickListener listener) {
		this.listener = listener;
	}

	public void tap() {
		double interval;
		synchronized(this) {
			long now = System.nanoTime();
			boolean measuring = last != 0 && now - last < RESTART_NS;
			sum = measuring ? sum + now - last : 0;
			count = measuring ? count + 1 : 0;
			last = now;
			if(!measuring) return;
			// Taps at 0, 500 and 1100 ms report 500, then 550.
			interval = sum / (double) count / 1e6;
		}
		// Called outside the lock, so a slow listener does not hold up other taps.
		listener.onTick(interval);
	}
}
