package blob.keys;

import java.util.Arrays;

// A source key "type/node[/n]/port[/n]" split into its node and port.
public class SourcePath {
    public final String node;
    public final String port;

    public SourcePath(String key) {
        // The -1 limit keeps trailing empty parts, so "T/Ch/Gain/" gives port "Gain/".
        var parts = key.split("/", -1);
        var i = 1;
        // parts[0], the type, is skipped; a key with no "/" gives an empty node and an empty port.
        var node = parts.length > 1 ? parts[i++] : "";
        // A numeric part right after the node joins it: "T/Ch/4/Gain" gives node "Ch/4" and port
        // "Gain".
        if (i < parts.length && parts[i].matches("\\d+")) node += "/" + parts[i++];
        this.node = node;
        this.port = String.join("/", Arrays.copyOfRange(parts, Math.min(i, parts.length), parts.length));
    }

    // The number after the last "/", or Integer.MIN_VALUE when there is none.
    public static int index(String text) {
        var at = text.lastIndexOf('/');
        // MIN_VALUE means no number, so a real index may be negative; "a/-3" gives -3 and "a/"
        // gives MIN_VALUE.
        if (at < 0) return Integer.MIN_VALUE;
        try {
            return Integer.parseInt(text.substring(at + 1));
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }
}
