package blob.modules;

import blob.menu.MenuBase;
import blob.menu.MenuContainer;

/**
 * Marks the numbered slots of a module.
 */
public interface ModuleSlot extends MenuContainer {
    class Item extends MenuBase implements ModuleSlot {
        /**
         * The slot's number, fixed when the item is made.
         */
        public final int index;

        public Item(int index) {
            this.index = index;
        }
    }
}
