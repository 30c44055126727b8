package blob.sync;

import blob.tree.TreeNode;
import serialisation.ConsoleValueOuterClass.ConsoleValue;

/**
 * A parameter kept in step with the console under its key.
 */
public abstract class ConsoleParameter {
    public final String key;
    private final TreeNode parent;

    protected ConsoleParameter(String key, TreeNode parent) {
        this.key = key;
        this.parent = parent;
    }

    protected void send(ConsoleValue value) {
        // Every send goes through the parent given at construction, under this parameter's key.
        parent.send(key, value);
    }

    public abstract void setFromConsole(ConsoleValue value);
}
