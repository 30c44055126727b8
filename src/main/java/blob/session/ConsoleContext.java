package blob.session;

import blob.link.ConsoleLink;
import blob.param.Parameter;
import blob.param.ValueParameter;
import blob.path.ConsolePaths;
import blob.tree.TreeNode;
import java.util.HashMap;
import java.util.Map;

/**
 * What the FX rack needs of a console session: parameter tree on the caller's link, factory, labels.
 */
public final class ConsoleContext {
    public final ConsolePaths paths = new ConsolePaths();
    public final Parameters parameters = new Parameters();
    public final Map<String, String> labels = new HashMap<>();
    private final TreeNode tree;

    public ConsoleContext(ConsoleLink link) {
        tree = new TreeNode(link);
    }

    public TreeNode getTree() {
        return tree;
    }

    public static final class Parameters {
        public Parameter<Float> createFloat(String address, float value, String label) {
            return new ValueParameter<>(address, label, null, null, value);
        }
    }
}
