package blob.menu;

import blob.engine.EngineState;
import blob.func.Functions;
import blob.params.Parameter;
import blob.props.NodeProperties;
import blob.source.Source;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Named tree node with ordered children and a property bag. Attach, detach and rule calls go up
 * to the root.
 */
public class MenuBase implements MenuContainer
{
    /**
     * Replaced wholesale by setProperties, so a reference taken earlier goes stale after that
     * call.
     */
    protected NodeProperties properties = new NodeProperties();
    /**
     * Copy-on-write: loops see a snapshot, so children may be added or removed while visiting or
     * resetting; every write copies the list.
     */
    protected final List<MenuItem> children = new CopyOnWriteArrayList<>();
    /**
     * Only registerType writes here; addChild leaves it untouched.
     */
    final Map<MenuItem, Class<?>> types = new HashMap<>();
    private MenuBase parent;

    @Override
    public String getName()
    {
        return properties.name;
    }

    @Override
    public NodeProperties getProperties()
    {
        return properties;
    }

    @Override
    public void setProperties(NodeProperties properties)
    {
        this.properties = properties;
    }

    // Dotted path from the root, the root itself left out.
    @Override
    public String getPath()
    {
        // The root has the empty path, so its children's paths start with their bare name, as in
        // a, then a.b.
        if(parent == null)
        {
            return "";
        }
        String up = parent.getPath();
        return up.isEmpty() ? getName() : up + "." + getName();
    }

    @Override
    public List<Parameter<?>> getBindings()
    {
        // A new list on each call; changing it leaves the properties untouched.
        return new ArrayList<>(properties.values.values());
    }

    @Override
    public <T> Parameter<T> getProperty(Key<T> key)
    {
        return findProperty(key.key);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> Parameter<T> findProperty(String key)
    {
        // Unchecked cast: a wrong T shows up only as a ClassCastException where the value is used.
        return (Parameter<T>) properties.values.get(key);
    }

    @Override
    public <T> Parameter<T> getDefaultProperty()
    {
        return null;
    }

    @Override
    public MenuBase getParent()
    {
        return parent;
    }

    @Override
    public void setParent(MenuBase parent)
    {
        this.parent = parent;
    }

    @Override
    public List<MenuItem> getChildren()
    {
        return children;
    }

    @Override
    public MenuItem getChild(String key)
    {
        for(MenuItem child : children)
        {
            // The first child with the name wins; a null key matches an unnamed child.
            if(Objects.equals(child.getName(), key))
            {
                return child;
            }
        }
        return null;
    }

    // Dotted path below this node; empty parts (a leading ".", or "") are skipped.
    @Override
    public MenuItem findChild(String path)
    {
        MenuItem node = this;
        // split drops trailing empty parts, so a.b. finds the same node as a.b, and an empty path
        // returns this node.
        for(String part : path.split("\\."))
        {
            if(!part.isEmpty() && (node = node.getChild(part)) == null)
            {
                return null;
            }
        }
        return node;
    }

    @Override
    public MenuItem createChild(Object... args)
    {
        // A plain node makes no children; here the result is always null.
        return null;
    }

    // Pre-order; the children of a node are skipped when the visitor returns false for it.
    @Override
    public void visit(Functions.Fn2<Boolean, MenuItem, String> visitor)
    {
        if(visitor.apply(this, getPath()))
        {
            for(MenuItem child : children)
            {
                child.visit(visitor);
            }
        }
    }

    // Visits the node at path and the nodes below it, listed as getChildren() lists them.
    @Override
    public void visitMatching(Functions.Fn2<Boolean, MenuItem, String> visitor, String path)
    {
        // An empty path matches only the root, since no child path equals it or starts with a dot.
        String own = getPath();
        if(own == null)
        {
            return; // an unnamed node has no path to match
        }
        // With path a.b: the root descends, a descends without being visited, a.b and a.b.c are
        // visited, x is cut off.
        if(own.equals(path) || own.startsWith(path + "."))
        {
            if(!visitor.apply(this, own))
            {
                return;
            }
        }
        else if(!own.isEmpty() && !path.startsWith(own + "."))
        {
            // Neither on nor above the path, so the subtree is skipped; the root, with its empty
            // path, always descends.
            return;
        }
        for(MenuItem child : getChildren())
        {
            child.visitMatching(visitor, path);
        }
    }

    // A plain node has no state of its own: its subtree is reset.
    @Override
    public void reset()
    {
        for(MenuItem child : children)
        {
            child.reset();
        }
    }

    // Tells the rules at the root about this node.
    @Override
    public void flush()
    {
        applyRules(this, getPath());
    }

    @Override
    public void post(Runnable runnable)
    {
        // Hands the runnable up the chain; a MenuBase with no parent runs it at once on the
        // calling thread.
        if(parent != null)
        {
            parent.post(runnable);
        }
        else
        {
            runnable.run();
        }
    }

    @Override
    public MenuBase getNode(String path)
    {
        return resolve(path);
    }

    @Override
    public MenuBase resolve(String path)
    {
        // A miss gives null; a found node that is not a MenuBase throws ClassCastException.
        return (MenuBase) findChild(path);
    }

    @Override
    public <T extends MenuContainer> T getNodeByKey(Key<T> key)
    {
        // A null node passes the cast; a node of another type throws ClassCastException.
        return key.type.cast(resolve(key.key));
    }

    @Override
    public NodeProperties putProperty(String key, Parameter<?> value)
    {
        return properties.put(key, value);
    }

    @Override
    public <T> NodeProperties putTypedProperty(Key<T> key, Parameter<T> value)
    {
        return putProperty(key.key, value);
    }

    @Override
    public void addChild(MenuItem menu, boolean refresh)
    {
        // The parent is set before the child is listed and attached, so rules told of it can
        // already read its path.
        menu.setParent(this);
        children.add(menu);
        attachChild(menu, refresh);
    }

    public void removeChild(String name, boolean flush)
    {
        MenuItem child = getChild(name);
        // Only the first child with that name is removed.
        if(child != null && children.remove(child))
        {
            // Detached before its parent is cleared, so the child still reports its full path
            // while the rules are told.
            detachChild(child, flush);
            child.setParent(null);
        }
    }

    // Puts repl where old was, or at the end when old is null or not a child.
    public void replaceChild(MenuItem old, MenuItem repl)
    {
        // Only the list and repl's parent change: no attach or detach goes up, and old keeps its
        // parent.
        repl.setParent(this);
        int at = children.indexOf(old);
        if(at < 0)
        {
            children.add(repl);
        }
        else
        {
            children.set(at, repl);
        }
    }

    public void addChildren(MenuItem... items)
    {
        for(MenuItem item : items)
        {
            // Added without refresh; the attach is still sent up toward the root.
            addChild(item, false);
        }
    }

    // Shows a parameter as a control under the key.
    public Item addControl(String key, blob.param.Parameter<?> control)
    {
        return addItem(key, control);
    }

    // Invalidates this node whenever the parameter is set.
    public <T> void watch(blob.param.Parameter<T> parameter)
    {
        // Each call adds another listener and this class removes none, so watching twice
        // invalidates twice per set.
        parameter.addListener((value, origin) -> invalidate());
    }

    // The node's shown state changed: the root's rules see it again.
    public void invalidate()
    {
        flush();
    }

    protected void registerType(Class<?> type, MenuItem item)
    {
        // Keyed by the item itself; registering it again replaces its type.
        types.put(item, type);
    }

    @Override
    public void bind(Source<?> source, EngineState state)
    {
        for(MenuItem child : children)
        {
            child.bind(source, state);
        }
    }

    public void attachChild(MenuItem child, boolean flush)
    {
        // Goes up parent by parent; a MenuBase without a parent drops the call, so only a root
        // that overrides this acts on it.
        if(parent != null)
        {
            parent.attachChild(child, flush);
        }
    }

    protected void detachChild(MenuItem child, boolean flush)
    {
        if(parent != null)
        {
            parent.detachChild(child, flush);
        }
    }

    protected void applyRules(MenuItem menu, String path)
    {
        // Same climb as attachChild: rules are applied only by a root that overrides this.
        if(parent != null)
        {
            parent.applyRules(menu, path);
        }
    }

    public void addRule(RuleTarget target, String pattern)
    {
        // Rules added below the root are passed up to it; a parentless MenuBase ignores them.
        if(parent != null)
        {
            parent.addRule(target, pattern);
        }
    }

    public void removeRule(RuleTarget target, String pattern)
    {
        if(parent != null)
        {
            parent.removeRule(target, pattern);
        }
    }

    // Parameters of the blob.param kind, by menu key; a later put under the same key replaces one.
    public final Map<String, blob.param.Parameter<?>> parameters = new java.util.LinkedHashMap<>();
    private final blob.caption.Caption caption = new blob.caption.Caption();

    public void put(String key, blob.param.Parameter<?> value)
    {
        // The argument's static type picks the overload: blob.param parameters land here,
        // blob.params ones go into the properties.
        parameters.put(key, value);
    }

    public void put(String key, Parameter<?> value)
    {
        putProperty(key, value);
    }

    public void add(MenuItem item, boolean refresh)
    {
        addChild(item, refresh);
    }

    public blob.caption.Caption getCaption()
    {
        return caption;
    }

    public String getShortName()
    {
        return getDisplayName();
    }

    public void onValueChanged(Object event)
    {
    }

    private final Header header = new Header();
    /**
     * Insertion-ordered; a key added again replaces its item but keeps its first position.
     */
    public final Map<String, Item> items = new java.util.LinkedHashMap<>();

    public Header header()
    {
        return header;
    }

    // Adds a titled item that shows the given control under the key.
    public Item addItem(String key, Object control)
    {
        // The title starts null; the caller sets it on the returned item.
        Item item = new Item(key, control);
        items.put(key, item);
        return item;
    }

    public static class Header
    {
        public String id;
        public int level;
        public String title;
    }

    public static class Item
    {
        public final String key;
        public final Object control;
        public String title;

        public Item(String key, Object control)
        {
            this.key = key;
            this.control = control;
        }
    }
}
