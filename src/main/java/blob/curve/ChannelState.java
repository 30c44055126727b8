/*
 * Holds one per-band float array, an enabled flag that starts true, and the gain stage owning it.
 */
package blob.curve;

import blob.dsp.GainStage;
import blob.dsp.Stage;

public class ChannelState {

    public final float[] values;
    protected final Stage owner;

    public boolean enabled = true;

    public ChannelState(int size, GainStage gainControl) {
        this.values = new float[size];
        this.owner = gainControl;
    }

}
