/*
 * Gives strip-component builders a way to get console parameters. Subclasses implement build and
 * call the protected helpers. Each helper casts the strip's console to Console and delegates to
 * its ConsoleParameters, so asking twice for a key gives the same parameter. Ranges supplies {min,
 * max} arrays to pass in, and Integers wraps integerParameter so that a range can come from a
 * supplier.
 */
package blob.components;

import blob.channel.Channel;
import blob.console.Console;
import blob.console.ConsoleParameters;
import blob.constraints.Constraint;
import blob.parameters.Parameter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

// Builds one strip component from parameters of the strip's console.
public abstract class ComponentFactory<T, S extends Channel<?>> {
    public final S strip;
    /**
     * Each array is final only as a reference: its contents stay writable, and the same array
     * object is shared by every caller.
     */
    protected final Ranges ranges = new Ranges();
    protected final Integers integers = new Integers();
    public final List<Parameter<?>> bindings = new ArrayList<>();

    protected ComponentFactory(S strip) {
        this.strip = strip;
    }

    public abstract T build();

    private ConsoleParameters parameters() {
        // Throws ClassCastException if the strip's console is not a Console.
        return ((Console) strip.console).parameters;
    }

    protected Parameter<Boolean> switchParameter(String key, boolean value) {
        return parameters().switchParameter(key, value);
    }

    protected Parameter<Float> rotaryParameter(String key, float[] range) {
        return parameters().rotaryParameter(key, range);
    }

    protected Parameter<String> stringParameter(String key, String value, Constraint... constraints) {
        return parameters().stringParameter(key, value, constraints);
    }

    protected Parameter<Integer> integerParameter(String key, int value, float[] range) {
        return parameters().integerParameter(key, value, range);
    }

    public final class Integers {
        public Parameter<Integer> create(String key, int value, Supplier<float[]> range) {
            // The supplier runs once on every create call, so each parameter can get a freshly
            // built range.
            return integerParameter(key, value, range.get());
        }
    }

    // Value ranges {min, max} of the strip parameters: the console's own are not given in the code.
    public static class Ranges {
        public final float[] threshold = {0, 1};
        public final float[] ratio = {0, 1};
        public final float[] attackTime = {0, 1};
        public final float[] releaseTime = {0, 1};
        public final float[] makeUpGain = {0, 1};
        public final float[] kneeCycle = {0, 2};

        public float[] get(String name) {
            // The name is ignored: every call returns a new {0, 2} array, so changing one result
            // does not affect another.
            return new float[] {0, 2};
        }

        public float[] colours() {
            return new float[] {0, 7};
        }
    }
}
