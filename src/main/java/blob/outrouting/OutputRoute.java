/*
 * Describes one output by key, display name and the source names it can take; its Builder fills
 * these from shared row and column lists.
 */
package blob.outrouting;

import java.util.List;

// One output and the sources it can take.
public class OutputRoute {
    public final String key;
    public String name;
    public List<String> sources;

    public OutputRoute(String key) {
        this.key = key;
    }

    public static class Builder {
        public final OutputRoute route;
        private final int index;
        private final List<String> rows;
        private final List<String> columns;

        public Builder(String prefix, int index, List<String> rows, List<String> columns) {
            this.route = new OutputRoute(prefix + index);
            this.index = index;
            this.rows = rows;
            this.columns = columns;
        }

        // The row's name, or the one-based number past the named rows.
        public Builder withName() {
            // With rows [Main, Out 1], index 0 gives Main, while index 5 is past both rows and
            // gives 6.
            route.name = index < rows.size() ? rows.get(index) : String.valueOf(index + 1);
            return this;
        }

        public Builder withSource() {
            // The columns list itself is shared, so every route built from it sees later
            // additions.
            route.sources = columns;
            return this;
        }
    }
}
