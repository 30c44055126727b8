/*
 * Indexes a feature table by feature number in init, then answers per-model lookups from it.
 */
package blob.config;

import blob.settings.Settings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Answers which features are on for a model; a setting for a feature overrides the table.
public abstract class FeatureConfigSet {
    private final Map<Integer, FeatureConfig> configs = new HashMap<>();
    private Settings settings;

    protected void init(List<FeatureConfig> list, Settings settings) {
        // A later entry with the same feature number replaces an earlier one.
        for (var c : list) configs.put(c.feature, c);
        this.settings = settings;
    }

    public FeatureConfig get(int feature) {
        return configs.get(feature);
    }

    public boolean hasFeature(int feature, int model) {
        // Before init, the settings are null and the table is empty, so every feature reads false.
        if (settings != null && settings.features.containsKey(feature)) return settings.features.get(feature);
        var c = configs.get(feature);
        if (c == null) return false;
        // For example, models {3, 7} make feature true for model 7 and false for model 5.
        for (var m : c.models) if (m == model) return true;
        return false;
    }
}
