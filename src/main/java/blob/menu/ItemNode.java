/*
 * Menu node carrying one subject, whose name comes from the subject only when it is a String.
 * Refresh, attach and detach do nothing here; deactivating children calls reset on each direct
 * child.
 */
package blob.menu;

/**
 * Node wrapping one subject; a String subject names it.
 */
public class ItemNode<T> extends CountedNode
{
    public final T subject;

    public ItemNode(T subject)
    {
        this.subject = subject;
        if(subject instanceof String)
        {
            properties.name = (String) subject;
        }
    }

    @Override
    protected void refresh()
    {
    }

    @Override
    protected void onAttach()
    {
    }

    @Override
    protected void onDetach()
    {
    }

    @Override
    protected void deactivateChildren()
    {
        for(MenuItem child : children)
        {
            child.reset();
        }
    }
}
