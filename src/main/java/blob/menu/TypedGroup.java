package blob.menu;

/**
 * Menu group whose children are registered with its item type.
 *
 * @param <T> The child type
 */
public class TypedGroup<T extends MenuContainer> extends MenuGroup
{
    private final Class<T> itemType;

    public TypedGroup(Class<T> itemType)
    {
        super();
        this.itemType = itemType;
    }

    @Override
    public final void addChild(MenuItem child, boolean flush)
    {
        // The child is registered with the item type before it is added, so it is registered even
        // when adding it has no effect.
        registerType(itemType, child);
        super.addChild(child, flush);
    }
}
