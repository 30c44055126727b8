package blob.menu;

import blob.engine.EngineState;
import blob.func.Functions;
import blob.params.Parameter;
import blob.props.NodeProperties;
import blob.source.Source;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * A node in a menu tree.
 */
public interface MenuItem extends Labelled, Configurable
{
    /**
     * Gets the internal name of this menu item.
     *
     * @return The name
     */
    String getName();

    /**
     * Gets the display name of this menu item.
     *
     * @return The display name (defaults to name if not overridden)
     */
    default String getDisplayName()
    {
        return getName();
    }

    /**
     * Override this to localize the key in place.
     *
     * @param key The key to localize
     * @return The localized key or the original value
     */
    default String localize(String key)
    {
        return key;
    }

    @Override
    NodeProperties getProperties();

    void setProperties(NodeProperties properties);

    /**
     * @return Fully-qualified path of this menu item
     */
    String getPath();

    /**
     * Bind this menu item to a source and its state.
     * Default is a no-op.
     *
     * @param source The source providing state
     * @param state  Source state
     */
    default void bind(Source<?> source, EngineState state)
    {
    }

    /**
     * Reset all state to inactive for reactivation.
     */
    default void reset()
    {
    }

    /**
     * Signals intent to activate the parameters in this node.
     *
     * @param depth 1 to skip forwarding to the parent
     */
    default void acquire(int depth)
    {
        // A depth of 1 stops the walk up. Any other value sends a hold to the parent.
        if(depth == 1)
        {
            return;
        }
        if(getParent() != null)
        {
            // Acquire always forwards -1 to the parent, while release passes the depth it was
            // given.
            getParent().acquire(-1);
        }
    }

    /**
     * Signals intent to deactivate the parameters in this node.
     * Mirrors acquire().
     */
    default void release(int depth)
    {
        if(depth == 1)
        {
            return;
        }
        if(getParent() != null)
        {
            getParent().release(depth);
        }
    }

    /**
     * Live parameter bindings.
     *
     * @return This menu's bound parameters
     */
    List<Parameter<?>> getBindings();

    <T> Parameter<T> getProperty(Key<T> key);

    /**
     * Finds a property by string key.
     *
     * @param key The property name to find
     * @return The parameter, or null if not found
     */
    <T> Parameter<T> findProperty(String key);

    <T> Parameter<T> getDefaultProperty();

    /**
     * Gets the root of this menu tree.
     * The default implementation asks the parent, {@link MenuRoot} overrides this.
     *
     * @return The root menu item
     */
    default MenuItem getRoot()
    {
        MenuBase parent = getParent();
        if(parent != null)
        {
            return parent.getRoot();
        }
        return this;
    }

    MenuBase getParent();

    void setParent(MenuBase parent);

    /**
     * @return Children of this node
     */
    List<MenuItem> getChildren();

    /**
     * Gets the child with the given internal name (local to this node)
     *
     * @param key The child key (internal name)
     * @return The child or null if not contained
     */
    MenuItem getChild(String key);

    /**
     * Finds a child by its path below this node.
     *
     * @param path The child to find
     * @return The child that was found, or null
     */
    MenuItem findChild(String path);

    MenuItem createChild(Object... args);

    /**
     * Gets a list of children traversed by the path parts.
     *
     * @param path The child to traverse
     * @return The children traversed, stopping at the first part that does not resolve
     */
    default List<MenuItem> getChildByPath(String path)
    {
        // Parts are split on dots, so "a.b" looks up child "a" and then its child "b".
        StringTokenizer parts = new StringTokenizer(path, ".");
        MenuItem node = this;
        List<MenuItem> result = new ArrayList<>();
        while(parts.hasMoreTokens())
        {
            node = node.getChild(parts.nextToken());
            if(node == null)
            {
                return result;
            }
            result.add(node);
        }
        return result;
    }

    /**
     * Accept a generic visitor to navigate down from the current node.
     *
     * @param visitor The visitor
     */
    void visit(Functions.Fn2<Boolean, MenuItem, String> visitor);

    /**
     * Filtered match visitor.
     *
     * @param visitor The visitor
     * @param path    The path to navigate
     */
    void visitMatching(Functions.Fn2<Boolean, MenuItem, String> visitor, String path);

    /**
     * Flushes this menu item.
     */
    void flush();

    /**
     * Posts a runnable to the dispatch thread for this menu item.
     *
     * @param runnable The runnable to execute
     */
    void post(Runnable runnable);
}
