package blob.tree;

import blob.menu.MenuContainer;

/**
 * A menu node that takes children.
 */
public interface Node extends MenuContainer {
}
