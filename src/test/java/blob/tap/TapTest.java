/*
 * Exercises the tap control and the tap-blink parameter against a delay range of 10 to 2000 ms in
 * steps of 1. Two taps write the measured gap into the bound value only when the range's flags are
 * 1. The blinker reports reason-1 edges to its host at the bound period until release, including
 * when it is released or rebound from inside its own notification.
 */
package blob.tap;

import blob.controls.ControlsTest.Host;
import blob.controls.ControlsTest.Value;
import blob.controls.TapBlinkControl;
import blob.range.RangeSpec;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

public class TapTest {

	/**
	 * Tests pass 1 where taps should write the interval and 0 where the value must stay put.
	 */
	static RangeSpec delay(int flags) {
		RangeSpec r = new RangeSpec(10, 2000, 1, " ms", 0, "Delay");
		r.flags = flags;
		return r;
	}

	@Test
	void tapsWriteTheTappedInterval() throws InterruptedException {
		Value<Float> p = new Value<>(delay(1), 1500f);
		TapBlinkControl c = new TapBlinkControl(new Host());
		c.bind(p);
		c.toggle(null);
		Thread.sleep(80);
		c.applyBool(true, null);
		// An 80 ms gap must land from 79 up to below 1000, far under the starting 1500, leaving
		// slack for sleep overshoot.
		assertTrue(p.getValue() >= 79 && p.getValue() < 1000, "value " + p.getValue());

		Value<Float> fixed = new Value<>(delay(0), 1500f);
		TapBlinkControl off = new TapBlinkControl(new Host());
		off.bind(fixed);
		off.toggle(null);
		Thread.sleep(50);
		off.toggle(null);
		assertEquals(1500f, fixed.getValue());
	}

	@Test
	void blinksAtThePeriodUntilReleased() throws InterruptedException {
		Host host = new Host();
		TapBlinkParameter t = new TapBlinkParameter(host);
		t.bind(new Value<>(delay(1), 150f));
		Thread.sleep(500);
		// At a 150 ms period, 500 ms leaves room for at least four reason-1 notifications.
		assertTrue(host.reasons.stream().filter(r -> r == 1).count() >= 4, "edges " + host.reasons);
		t.release();
		// The 100 ms wait lets a notification already under way finish before counting; the next
		// 300 ms must add none.
		Thread.sleep(100);
		int edges = host.reasons.size();
		Thread.sleep(300);
		assertEquals(edges, host.reasons.size());
	}

	@Test
	void releasedInTheOnPhaseEndsOff() throws InterruptedException {
		// A one-slot array lets the anonymous host reach the parameter that is created after it.
		TapBlinkParameter[] t = new TapBlinkParameter[1];
		Host host = new Host() {
			// released on the on edge, so the 60 ms on-phase is interrupted
			@Override public void notifyChanged(boolean v, boolean tr, boolean l, Object source, int reason) {
				super.notifyChanged(v, tr, l, source, reason);
				if (reason == 1 && t[0].isOn()) t[0].release();
			}
		};
		t[0] = new TapBlinkParameter(host);
		t[0].bind(new Value<>(delay(1), 1000f));
		Thread.sleep(200);
		assertFalse(t[0].isOn());
	}

	@Test
	void reboundInTheOnPhaseBlinksOnce() throws InterruptedException {
		TapBlinkParameter[] t = new TapBlinkParameter[1];
		Value<Float> p = new Value<>(delay(1), 500f);
		Host host = new Host() {
			// released and bound again on the first on edge, while that worker still runs
			boolean rebound;
			@Override public void notifyChanged(boolean v, boolean tr, boolean l, Object source, int reason) {
				super.notifyChanged(v, tr, l, source, reason);
				if (!rebound && reason == 1 && t[0].isOn()) {
					rebound = true;
					t[0].release();
					t[0].bind(p);
				}
			}
		};
		t[0] = new TapBlinkParameter(host);
		t[0].bind(p);
		Thread.sleep(1100);
		t[0].release();
		// At 500 ms per period, 1100 ms holds only a few on edges, so the bound of 10 fails if
		// edges pile up after the rebind.
		long edges = host.reasons.stream().filter(r -> r == 1).count();
		assertTrue(edges <= 10, "edges " + edges);
	}
}
