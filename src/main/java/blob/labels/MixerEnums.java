package blob.labels;

/**
 * Text table and keys of the mixer labels.
 */
public final class MixerEnums {

	/**
	 * Constants only; changing a value changes every lookup that uses it.
	 */
	public static final String table = "table";

	public static final class Keys {
		public static final String enable = "enable";
		public static final String active = "active";
	}

	public static final class Colors {
		public static final String label = "label";
	}
}
