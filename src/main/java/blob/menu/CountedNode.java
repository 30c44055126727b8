package blob.menu;

import java.util.List;

/**
 * Menu node with reference counting for demand-driven content loading.
 * <p>
 * On first acquire: calls {@link #onAttach()}.
 * On last release: calls {@link #onDetach()}.
 * Intermediate acquire/release only adjust the count before delegating.
 */
public abstract class CountedNode extends MenuBase
{
    /**
     * Number of holders. Attach runs when it goes from 0 to 1, and detach runs when it reaches 0.
     */
    private int depth = 0;
    protected boolean inProgress = false;
    protected boolean updating = false;

    // Guards against re-entrant refreshes
    protected final void refreshOnce()
    {
        if(inProgress)
        {
            return;
        }
        inProgress = true;
        try
        {
            refresh();
        }
        finally
        {
            inProgress = false;
        }
    }

    protected abstract void refresh();

    /**
     * Called on the first acquire.
     * Subclasses should start monitoring and populate children.
     */
    protected abstract void onAttach();

    /**
     * Called when the last holder releases.
     * Subclasses should stop monitoring.
     */
    protected abstract void onDetach();

    @Override
    public final void acquire(int count)
    {
        synchronized(this)
        {
            // Calls that come back in while an acquire or release is running are dropped, not
            // counted, so nested acquires from attach do not change depth.
            if(updating || inProgress)
            {
                return;
            }
            updating = true;
            try
            {
                if(depth == 0)
                {
                    onAttach();
                }
                depth++;
                super.acquire(count);
            }
            finally
            {
                updating = false;
            }
        }
    }

    @Override
    public final void reset()
    {
        // Depth is forced to 0 and detach always runs, even on a node that is already inactive.
        depth = 0;
        onDetach();
        deactivateChildren();
    }

    protected abstract void deactivateChildren();

    @Override
    public final void release(int count)
    {
        synchronized(this)
        {
            // A release on a node that holds nothing is dropped, not forwarded to the parent.
            if(updating || inProgress || depth == 0)
            {
                return;
            }
            updating = true;
            try
            {
                super.release(count);
                // Depth never goes below 0. Detach runs only when the last hold goes.
                if(depth > 0 && --depth == 0)
                {
                    onDetach();
                }
            }
            finally
            {
                updating = false;
            }
        }
    }

    @Override
    public final void flush()
    {
        // Do nothing unless active
        if(depth != 0)
        {
            super.flush();
        }
    }

    @Override
    public final List<MenuItem> getChildren()
    {
        synchronized(this)
        {
            // Inactive nodes rebuild their children before listing them
            if(depth == 0)
            {
                // Inactive nodes rebuild before listing, so browsing a node that was never
                // acquired still shows its current children.
                refreshOnce();
            }
            return super.getChildren();
        }
    }
}
