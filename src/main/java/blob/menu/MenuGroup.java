package blob.menu;

/**
 * Plain container node.
 */
public class MenuGroup extends MenuBase implements blob.tree.Node
{
    private final blob.style.Style style = new blob.style.Style(null, new blob.ui.StyleClass[0]);

    public blob.style.Style getStyle()
    {
        return style;
    }

    // A group with no name of its own is found by its style id.
    @Override
    public String getName()
    {
        // Falls back to the style id only when no name is set; getPath and getChild see the same
        // fallback.
        String name = super.getName();
        return name != null ? name : style.id;
    }
}
