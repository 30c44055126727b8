/*
 * Holds one parameter value in memory with an optional Range or ChoiceSet, and is read through
 * both the blob.param and blob.params Parameter interfaces, with getValue and value returning the
 * same field. Factories make a Boolean toggle starting false, a Float ranged value and an Integer
 * choice starting at position 0. Each setValue stores the value with no equality check and calls
 * every listener. follow hooks another parameter so that its changes re-notify this one.
 * getDisplayText and getConsoleValue try the choice branch first, then Boolean, then range.
 */
package blob.param;

import blob.choice.ChoiceSet;
import blob.range.Range;
import blob.ranges.ValueRange;
import blob.routing.ParameterRouter;
import blob.scale.Scale;
import java.util.ArrayList;
import java.util.List;

/**
 * One console parameter's value: a Float is the normalised position its range converts, an Integer a choice position.
 */
public class ValueParameter<T> implements ParameterRouter<T>, blob.params.Parameter<T> {
    public final String key;
    public final String label;
    private final Range range;
    private final ChoiceSet choices;
    private final List<ParameterListener<T>> listeners = new ArrayList<>();
    private T value;

    public ValueParameter(String key, String label, Range range, ChoiceSet choices, T value) {
        this.key = key;
        this.label = label;
        this.range = range;
        this.choices = choices;
        this.value = value;
    }

    public static ValueParameter<Boolean> toggle(String key, String label) {
        return new ValueParameter<>(key, label, null, null, false);
    }

    // starts at the range's default position
    public static ValueParameter<Float> ranged(String key, blob.scale.Range range) {
        // The argument must also be a blob.range.Range, or this cast throws ClassCastException.
        Range r = (Range) range;
        return new ValueParameter<>(key, r.getLabel(), r, null, r.defaultValue);
    }

    public static ValueParameter<Integer> choice(String key, ChoiceSet choices) {
        // The choice set's label names the parameter, and position 0 is its first choice.
        return new ValueParameter<>(key, choices.label, null, choices, 0);
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public T value() {
        return value;
    }

    @Override
    public void setValue(T value, Object origin) {
        this.value = value;
        changed(origin);
    }

    @Override
    public void set(T value, Object origin) {
        setValue(value, origin);
    }

    @Override
    public void addListener(ParameterListener<T> listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(ParameterListener<T> listener) {
        listeners.remove(listener);
    }

    @Override
    public Range getRange() {
        return range;
    }

    @Override
    public Scale getScale() {
        // A range that also implements Scale is returned as the scale; any other range gives null.
        return range instanceof Scale ? (Scale) range : null;
    }

    public ChoiceSet getChoices() {
        return choices;
    }

    // tells the listeners again, e.g. after the range changed
    public void changed(Object origin) {
        // Iterating a copy lets a listener add or remove listeners during the call.
        for (var l : new ArrayList<>(listeners)) l.dataChanged(value, origin);
    }

    // re-reads the range (when it is a ValueRange) and re-notifies whenever dependency changes
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void follow(Object dependency, Object origin) {
        if (!(dependency instanceof Parameter)) return;
        ((Parameter) dependency).addListener((v, o) -> {
            // Only a ValueRange is re-initialised; any other range is just re-notified.
            if (range instanceof ValueRange) ((ValueRange) range).init();
            changed(origin);
        });
    }

    public String getDisplayText() {
        // The value indexes the choices array, so position 2 in [Off, Low, High] shows High.
        if (choices != null) return choices.choices[(Integer) value].label;
        if (value instanceof Boolean) return (Boolean) value ? "On" : "Off";
        if (range != null) return range.formatValue(((Number) value).floatValue());
        return String.valueOf(value);
    }

    // the number the console gets: the choice's value, 1/0 for a switch, else the position
    public float getConsoleValue() {
        // A choice's value can differ from its position: position 1 holding value 10 sends 10.
        if (choices != null) return choices.choices[(Integer) value].value;
        if (value instanceof Boolean) return (Boolean) value ? 1 : 0;
        return ((Number) value).floatValue();
    }
}
