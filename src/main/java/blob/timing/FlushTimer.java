/*
 * Runs a timeout callback on a background timer at a fixed period.
 */
package blob.timing;

import blob.stream.TimeoutHandler;
import java.util.Timer;
import java.util.TimerTask;

// Calls listener.timeout() every period milliseconds between start and stop.
public class FlushTimer
{
	public TimeoutHandler listener;
	private final int period;
	private Timer timer;
	
	public FlushTimer(int period)
	{
		this.period = period;
	}
	
	public synchronized void start()
	{
		// A daemon timer does not keep the JVM alive on its own.
		timer = new Timer(true);
		// The first call comes one period after start, then one comes each period.
		timer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				// The listener is read on every run, so it must be set before the first period
				// ends.
				listener.timeout();
			}
		}, period, period);
	}
	
	public synchronized void stop()
	{
		// A stop before any start does nothing.
		if (timer != null) timer.cancel();
	}
}
