/*
 * A MenuBase subclass whose constructor ignores the RfEngine it receives.
 */
package blob.nodes;

import blob.rf.RfEngine;
import blob.menu.MenuBase;

public class RfNode extends MenuBase
{
    public RfNode(RfEngine engine)
    {
    }
}
