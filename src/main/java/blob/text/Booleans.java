/*
 * Returns true only for "true" in any letter case; anything else, including null, gives false.
 */
package blob.text;

public final class Booleans {
    public static boolean parse(String text) {
        return Boolean.parseBoolean(text);
    }
}
