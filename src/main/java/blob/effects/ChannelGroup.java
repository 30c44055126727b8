package blob.effects;

import blob.menu.MenuBase;
import blob.menu.MenuContainer;

/**
 * Marks the numbered bands or voices of an effect.
 */
public interface ChannelGroup extends MenuContainer {
    class Entry extends MenuBase implements ChannelGroup {
        public final int index;

        /**
         * index is kept as given and is not checked against anything here.
         */
        public Entry(int index) {
            this.index = index;
        }
    }
}
