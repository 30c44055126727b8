package blob.path;

/**
 * Console parameter addresses.
 */
public class ConsolePaths {
    // the parts joined by "/"
    public static String join(Object... parts) {
        StringBuilder b = new StringBuilder();
        // Adds "/" only once something has been written, e.g. join("a", 1, 2) gives "a/1/2". An
        // empty first part leaves no leading "/". A null part appends "null".
        for (Object p : parts) b.append(b.length() == 0 ? "" : "/").append(p);
        return b.toString();
    }
}
