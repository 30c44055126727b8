/*
 * Effect menus build their parameters through a chain: buildParams calls buildParameters, which
 * calls createParameters, and createParameters is empty by default, so a subclass may override any
 * level. Each register, add or put method stores its parameter under the key with put. Each
 * addGroup, addChannels and addMenu method adds the group as a child.
 */
package blob.effects;

import blob.layout.Layout;
import blob.menu.MenuBase;
import blob.routing.ParameterRouter;
import blob.slot.Slot;
import blob.tree.Node;
import blob.view.ViewType;

/**
 * An effect type's parameter menu; buildParams() runs whichever build hook a subclass overrides.
 */
public abstract class EffectBase<T> extends MenuBase {
    protected T owner;

    protected EffectBase(T owner) {
        this.owner = owner;
    }

    public void buildParams() {
        buildParameters();
    }

    public void buildParameters() {
        createParameters();
    }

    public void createParameters() {
    }

    // name shown in the effect browser
    @Override
    public String getDisplayName() {
        return getName();
    }

    public abstract String getCategory();

    /**
     * Defaults to true; a subclass may report an effect as unavailable.
     */
    public boolean isSupported() {
        return true;
    }

    public void register(String key, blob.param.Parameter<?> parameter) {
        put(key, parameter);
    }

    public void addParameter(String key, ParameterRouter<?> parameter) {
        put(key, parameter);
    }

    public void putParameter(String key, ParameterRouter<?> parameter) {
        put(key, parameter);
    }

    public void addGroup(MenuBase group, ViewType view) {
        addChild(group, false);
    }

    /**
     * Only this overload passes a refresh flag; the other group methods always add without a
     * refresh.
     */
    public void addGroup(MenuBase group, boolean refresh) {
        addChild(group, refresh);
    }

    public void addGroup(Node group, Slot slot) {
        addChild(group, false);
    }

    public void addChannels(MenuBase group, Layout layout) {
        addChild(group, false);
    }

    public void addMenu(MenuBase group, String key) {
        addChild(group, false);
    }
}
