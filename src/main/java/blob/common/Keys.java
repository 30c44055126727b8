/*
 * Holds two string key constants; the private constructor prevents any instances.
 */
package blob.common;

public final class Keys {
    public static final String GROUP = "group";
    public static final String GLOBAL_TAP = "globalTap";

    private Keys() {
    }
}
