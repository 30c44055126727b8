package blob.text;

/**
 * Text lookup by table and key. No translated tables ship, so a key reads as itself.
 */
public final class Texts {

	public static String get(String table, String key) {
		return key;
	}
}
