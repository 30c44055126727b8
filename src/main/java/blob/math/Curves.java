package blob.math;

/**
 * Response curve of a normalized control gesture; linear, kept inside 0..1.
 */
public final class Curves {

	public static float apply(float normalized) {
		// Below 0 gives 0 and above 1 gives 1; NaN comes back as NaN.
		return Math.max(0f, Math.min(1f, normalized));
	}
}
