package blob.tree;

import blob.link.ConsoleLink;
import blob.sync.ConsoleParameter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import serialisation.ConsoleValueOuterClass.ConsoleValue;
import serialisation.ParameterOuterClass.Parameter;

/**
 * Console parameter tree: sends through the caller's link, hands received values to the parameter of that key.
 */
public class TreeNode {
    private final ConsoleLink link;
    public final List<Object> children = new ArrayList<>();
    /**
     * Only ConsoleParameter children are indexed; a later child with the same key replaces the
     * earlier one here, but both stay in children.
     */
    private final Map<String, ConsoleParameter> byKey = new HashMap<>();

    public TreeNode(ConsoleLink link) {
        this.link = link;
    }

    public void add(Object node) {
        children.add(node);
        if (node instanceof ConsoleParameter) byKey.put(((ConsoleParameter) node).key, (ConsoleParameter) node);
    }

    public void send(String key, ConsoleValue value) {
        // The key is passed to the link and also set inside the Parameter message.
        link.sendParameter(key, Parameter.newBuilder().setKey(key).setValue(value).build());
    }

    // a value from the console; unknown keys are ignored
    public void receive(Parameter parameter) {
        ConsoleParameter p = byKey.get(parameter.getKey());
        if (p != null) p.setFromConsole(parameter.getValue());
    }
}
