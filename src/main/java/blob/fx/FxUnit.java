package blob.fx;

import blob.protocol.MeterTarget;

// One effects unit with its left and right meters.
public class FxUnit {
    /**
     * Index 0 is left and 1 is right; both meters exist from construction.
     */
    public final MeterTarget[] meters = {new MeterTarget(), new MeterTarget()};
}
