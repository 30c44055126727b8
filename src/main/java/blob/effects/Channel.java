/*
 * Two channel kinds share the marker: Strip is a plain menu of keyed parameters, and Indexed is a
 * feature node.
 */
package blob.effects;

import blob.feature.FeatureNode;
import blob.menu.MenuBase;
import blob.menu.MenuContainer;

/**
 * Marks the channel strips of a multi-channel effect.
 */
public interface Channel extends MenuContainer {
    class Strip extends MenuBase implements Channel {
        public final int number;

        public Strip(int number) {
            this.number = number;
        }

        /**
         * bind is a named wrapper around put.
         */
        public void bind(String key, blob.param.Parameter<?> parameter) {
            put(key, parameter);
        }
    }

    class Indexed extends FeatureNode implements Channel {
        public final int index;

        public Indexed(int index) {
            // Indexed channels always use the FeatureNode default style.
            super(DEFAULT);
            this.index = index;
        }
    }
}
