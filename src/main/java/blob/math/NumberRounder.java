package blob.math;

public final class NumberRounder {

	// rounds to the given number of decimals
	public static float round(float value, int decimals) {
		double scale = Math.pow(10, decimals);
		// round(3.14159f, 2) gives 314 / 100 = 3.14; halves round up, so round(-2.5f, 0) is -2.
		return (float) (Math.round(value * scale) / scale);
	}
}
