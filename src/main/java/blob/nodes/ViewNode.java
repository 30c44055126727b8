/*
 * A MenuBase subclass whose constructor ignores the view it receives.
 */
package blob.nodes;

import blob.menu.MenuBase;

public class ViewNode extends MenuBase
{
    public ViewNode(Object view)
    {
    }
}
