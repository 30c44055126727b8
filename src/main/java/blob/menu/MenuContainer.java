package blob.menu;

import blob.params.Parameter;
import blob.props.NodeProperties;

/**
 * Parent-like menu item that exposes registry lookups and child management.
 */
public interface MenuContainer extends MenuItem
{
    /**
     * Named node access.
     *
     * @param path The path
     * @return The node
     */
    MenuBase getNode(String path);

    /**
     * Resolves a path to a node.
     *
     * @param path The path
     * @return The node
     */
    MenuBase resolve(String path);

    /**
     * Typed node access via key.
     *
     * @param key The key
     * @param <T> The type of the node
     * @return The node
     */
    <T extends MenuContainer> T getNodeByKey(Key<T> key);

    /**
     * Stores a parameter under a string key and returns the property bag.
     */
    NodeProperties putProperty(String key, Parameter<?> value);

    <T> NodeProperties putTypedProperty(Key<T> key, Parameter<T> value);

    /**
     * Adds a child.
     *
     * @param menu    The menu item to add
     * @param refresh Whether to refresh
     */
    void addChild(MenuItem menu, boolean refresh);
}
