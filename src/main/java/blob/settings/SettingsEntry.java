/*
 * Pairs a display label with a parameter of the same value type, and both are final.
 */
package blob.settings;

import blob.param.Parameter;

public class SettingsEntry<T> {
    public final String label;
    public final Parameter<T> parameter;

    public SettingsEntry(String label, Parameter<T> parameter) {
        this.label = label;
        this.parameter = parameter;
    }
}
