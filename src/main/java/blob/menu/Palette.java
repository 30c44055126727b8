package blob.menu;

/**
 * Parameter paths built from segments.
 */
public final class Palette {

    // joins the segments with "/"
    public static String path(Object... segments) {
        StringBuilder b = new StringBuilder();
        for (Object s : segments) {
            // A separator goes in only after something was written, so leading empty segments
            // vanish: path("", "x") is x.
            if (b.length() > 0) b.append('/');
            b.append(s);
        }
        return b.toString();
    }
}
