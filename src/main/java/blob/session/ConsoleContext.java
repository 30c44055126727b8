package blob.session;

import blob.link.ConsoleLink;
import blob.param.Parameter;
import blob.param.ValueParameter;
import blob.path.ConsolePaths;
import blob.range.Range;
import blob.range.RangeSpec;
import blob.tree.TreeNode;
import java.util.HashMap;
import java.util.Map;

/**
 * What the FX rack needs of a console session: parameter tree on the caller's link, factory, ranges by key.
 */
public final class ConsoleContext {
    public final ConsolePaths paths = new ConsolePaths();
    public final Parameters parameters = new Parameters();
    /**
     * Ranges by short key; "tt" holds the tap tempo range.
     */
    public final Map<String, Range> labels = new HashMap<>();
    private final TreeNode tree;

    public ConsoleContext(ConsoleLink link) {
        // The tree sends through the link given here.
        tree = new TreeNode(link);
        // Tap tempo period in seconds; flag bit 0 makes its control tap and blink. The bounds 0 to 1 s
        // are placeholders that hold the 0.5 s default.
        RangeSpec tapTempo = new RangeSpec(0, 1, 0.01f, " s", 2, "Tap Tempo", 0.5f);
        tapTempo.flags = 1;
        labels.put("tt", tapTempo);
    }

    public TreeNode getTree() {
        return tree;
    }

    public static final class Parameters {
        public Parameter<Float> createFloat(String address, float value, Range range) {
            // The parameter's name is the range's label, so two parameters on one range share a
            // name.
            return new ValueParameter<>(address, range.getLabel(), range, null, value);
        }
    }
}
