/*
 * Holds a single public Property<Float> field, which is null until it is assigned.
 */
package blob.data;

import blob.binding.Property;

public class State {
    public Property<Float> value;
}
