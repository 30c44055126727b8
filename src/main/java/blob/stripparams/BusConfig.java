/*
 * Menu type with nothing beyond MenuBase, filled in by BusConfigFactory.
 */
package blob.stripparams;

import blob.menu.MenuBase;

public final class BusConfig extends MenuBase {}
