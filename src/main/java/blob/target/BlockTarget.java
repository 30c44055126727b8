/*
 * A Boolean parameter that views one index of a boolean array shared with its caller. Reads come
 * straight from the array. Writes store into the array first and then notify each listener with
 * the origin, so other holders of the array see the change.
 */
package blob.target;

import blob.param.Parameter;
import blob.param.ParameterListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The on/off state of one routing block as a parameter.
 */
public final class BlockTarget implements Parameter<Boolean> {

    private final boolean[] blocks;
    private final int index;
    /**
     * A copy-on-write list lets a listener add or remove listeners during notification without a
     * ConcurrentModificationException.
     */
    private final List<ParameterListener<Boolean>> listeners = new CopyOnWriteArrayList<>();

    public BlockTarget(boolean[] blocks, int index) {
        this.blocks = blocks;
        this.index = index;
    }

    @Override
    public Boolean getValue() {
        // An index outside the array throws ArrayIndexOutOfBoundsException here and in setValue.
        return blocks[index];
    }

    @Override
    public void setValue(Boolean value, Object origin) {
        // Unboxing a null value throws NullPointerException before the array changes or any
        // listener runs.
        blocks[index] = value;
        for (ParameterListener<Boolean> l : listeners) l.dataChanged(value, origin);
    }

    @Override
    public void addListener(ParameterListener<Boolean> listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(ParameterListener<Boolean> listener) {
        listeners.remove(listener);
    }
}
