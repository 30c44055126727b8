package blob.scales;

public class LinearScale extends SimpleScale {
    final float min, max;

    public LinearScale(float min, float max, float step, String unit, int decimals, String label, float defaultValue) {
        super(unit, label);
        this.min = min;
        this.max = max;
        this.decimals = decimals;
        this.defaultValue = defaultValue;
        stepSize = step / (max - min);
    }

    @Override
    public float forward(float con) {
        return min + (max - min) * con;
    }

    @Override
    public float inverse(float unc) {
        return (unc - min) / (max - min);
    }
}
