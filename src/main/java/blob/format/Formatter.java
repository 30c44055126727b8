package blob.format;

import java.util.Locale;

public final class Formatter {
    private Formatter() {
    }

    // fixed decimals; signed puts a "+" before positive values
    public static String format(float value, int decimals, boolean signed) {
        // Locale.ROOT keeps "." as the separator, and negative decimals act as 0; for example, (3,
        // 2, true) gives "+3.00".
        String s = String.format(Locale.ROOT, "%." + Math.max(0, decimals) + "f", value);
        if (s.startsWith("-") && Double.parseDouble(s) == 0) s = s.substring(1); // no "-0.0"
        // The sign test uses the raw value, so 0.01 with 1 decimal gives "+0.0".
        return signed && value > 0 ? "+" + s : s;
    }
}
