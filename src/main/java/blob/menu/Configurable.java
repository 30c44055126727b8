package blob.menu;

import blob.core.Entity;
import blob.props.NodeProperties;

/**
 * Object exposing a property bag.
 */
public interface Configurable extends Entity
{
    /**
     * @return Property bag
     */
    NodeProperties getProperties();
}
