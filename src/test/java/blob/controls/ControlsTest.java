/*
 * Tests the float, int, boolean and object controls bound to in-memory parameters, under a
 * ModuleContext stub that records each notification reason and can report itself inverted. The
 * cases cover mapping through a range to a 0 to 1 value and to display text, stepping, silence
 * after release, cycling integer entries, and reversing both reads and writes when the host is
 * inverted.
 */
package blob.controls;

import blob.engine.Engine;
import blob.mixer.ModuleContext;
import blob.param.Parameter;
import blob.param.ParameterListener;
import blob.range.Range;
import blob.range.RangeSpec;
import blob.range.StepRange;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.jupiter.api.Assertions.*;

public class ControlsTest {

	// host that records notification reasons and can be inverted
	public static class Host extends ModuleContext {
		public boolean inverted;
		public final List<Integer> reasons = new CopyOnWriteArrayList<>();
		public Host() { super("test", new Engine<>()); }
		@Override public boolean isInverted() { return inverted; }
		@Override public void notifyChanged(boolean v, boolean t, boolean l, Object source, int reason) { reasons.add(reason); }
	}

	// stored parameter value
	public static class Value<T> implements Parameter<T> {
		final Range range;
		T value;
		final List<ParameterListener<T>> listeners = new CopyOnWriteArrayList<>();
		public Value(Range range, T value) { this.range = range; this.value = value; }
		@Override public T getValue() { return value; }
		/**
		 * Unlike ObservableValue, this setValue notifies even when the value is unchanged.
		 */
		@Override public void setValue(T v, Object origin) { value = v; listeners.forEach(l -> l.dataChanged(v, origin)); }
		@Override public void addListener(ParameterListener<T> l) { listeners.add(l); }
		@Override public void removeListener(ParameterListener<T> l) { listeners.remove(l); }
		@Override public Range getRange() { return range; }
	}

	@Test
	void floatControlMapsParameterThroughRange() {
		Host host = new Host();
		// A 0 to 100 range puts 25 at normalized 0.25.
		Value<Float> p = new Value<>(new RangeSpec(0, 100, 1, " %", 0, "Mix"), 25f);
		FloatControl c = new FloatControl(host);
		c.bind(p);
		assertEquals(0.25f, c.getNormalizedValue(), 1e-6);
		assertEquals("25 %", c.getDisplayText());
		assertEquals(" %", c.getUnit());
		// Normalized 0.504 maps to 50.4, which is stored as 50, so the written value snaps to a
		// whole step; a step of +1 then gives 51.
		c.applyNormalized(0.504f, null);
		assertEquals(50f, p.getValue(), 1e-4);
		c.step(1);
		assertEquals(51f, p.getValue(), 1e-3);
		// Both changes are reported with reason 0; after release, a direct change to the parameter
		// adds no reason, so the count stays at two.
		assertEquals(List.of(0, 0), host.reasons);
		c.release();
		p.setValue(10f, null);
		assertEquals(2, host.reasons.size());

		FloatControl delay = new FloatControl(host);
		delay.bind(new Value<>(new RangeSpec(1, 2000, 1, " ms", 0, "Delay"), 500f));
		// decorate replaces the [bpm] token with the tempo for a 500 ms delay: 60000 / 500 = 120.
		assertEquals("120 bpm", delay.decorate("[bpm] bpm"));
	}

	@Test
	void intControlCyclesEntriesAndWraps() {
		// Three entries 0, 1 and 2, starting at 1, which is not on. applyBool true advances to 2,
		// which counts as on, and toggle then wraps past the end back to 0.
		Value<Integer> p = new Value<>(new StepRange(new float[]{0, 1, 2}, "", 0, "Mode"), 1);
		IntControl c = new IntControl(new Host());
		c.bind(p);
		assertFalse(c.isOn());
		c.applyBool(true, null);
		assertEquals(2, p.getValue());
		assertTrue(c.isOn());
		c.toggle(null);
		assertEquals(0, p.getValue());
	}

	@Test
	void invertedHostWritesWhatItReads() {
		Host host = new Host();
		// On an inverted host, 25 reads as 0.75, and a step of +1 lowers the stored value to 24,
		// so the control moves in the direction it displays. setNormalized 0.3 reads back as 0.3,
		// so writes are inverted too.
		host.inverted = true;
		Value<Float> p = new Value<>(new RangeSpec(0, 100, 1, " %", 0, "Mix"), 25f);
		FloatControl c = new FloatControl(host);
		c.bind(p);
		assertEquals(0.75f, c.getNormalizedValue(), 1e-6);
		c.step(1);
		assertEquals(24f, p.getValue(), 1e-3);
		c.setNormalized(0.3f, null);
		assertEquals(0.3f, c.getNormalizedValue(), 1e-5);

		// Writing back what the boolean control reads leaves true unchanged; under inversion,
		// setNormalized 1 stores false while isOn still reports true.
		Value<Boolean> b = new Value<>(null, true);
		BooleanControl bc = new BooleanControl(host);
		bc.bind(b);
		bc.applyNormalized(bc.getNormalizedValue(), null);
		assertTrue(b.getValue());
		bc.setNormalized(1, null);
		assertFalse(b.getValue());
		assertTrue(bc.isOn());
	}

	/**
	 * ObjectControl notifies for a value of a different type too, and displays it through its
	 * string form.
	 */
	@Test
	void objectControlNotifiesForAnyValue() {
		Host host = new Host();
		Value<Object> p = new Value<>(null, "a");
		ObjectControl c = new ObjectControl(host);
		c.bind(p);
		p.setValue(42, null);
		assertEquals(1, host.reasons.size());
		assertEquals("42", c.getDisplayText());
	}
}
