package blob.dynamics;

import blob.protocol.MeterTarget;

// Gate and compressor of a channel, with their reduction meters.
public class Dynamics {
    /**
     * Both meters are made once with the object, and the final fields never change.
     */
    public final MeterTarget gateMeter = new MeterTarget();
    public final MeterTarget compressorMeter = new MeterTarget();
}
