/*
 * A MenuBase subclass that adds no members of its own.
 */
package blob.mute;

import blob.menu.MenuBase;

public class MuteGroup extends MenuBase
{
}
