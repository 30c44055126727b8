package blob.config;

// One feature number, a value and the model ids it is on for.
public class FeatureConfig {
    public final int feature;
    public final int value;
    public final int[] models;

    /**
     * models is stored without copying; hasFeature matches any id in it.
     */
    public FeatureConfig(int feature, int value, int[] models) {
        this.feature = feature;
        this.value = value;
        this.models = models;
    }
}
