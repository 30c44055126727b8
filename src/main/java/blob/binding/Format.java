/*
 * Produces String.format text from a pattern and arguments. Parameter arguments are read fresh on
 * each text() call, and any other argument is used as given.
 */
package blob.binding;

import blob.param.Parameter;

import java.util.ArrayList;
import java.util.List;

// Text formatted from the current values of its arguments, renewed when a parameter changes.
public class Format {
    private final String pattern;
    private final Object[] args;
    private final List<Runnable> observers = new ArrayList<>();

    @SuppressWarnings({"rawtypes", "unchecked"})
    public Format(String pattern, Object... args) {
        this.pattern = pattern;
        this.args = args;
        for (var a : args) {
            // Each Parameter argument gets a listener that runs every observer, whichever
            // parameter changed. The observer list is read at notification time, so observers
            // added later also run.
            if (a instanceof Parameter p) p.addListener((v, o) -> observers.forEach(Runnable::run));
        }
    }

    public String text() {
        var values = new Object[args.length];
        // For example, pattern "%s dB" with one parameter holding -6 gives "-6 dB".
        for (var i = 0; i < args.length; i++) values[i] = args[i] instanceof Parameter<?> p ? p.getValue() : args[i];
        return String.format(pattern, values);
    }

    public void observe(Runnable observer) {
        observers.add(observer);
    }
}
