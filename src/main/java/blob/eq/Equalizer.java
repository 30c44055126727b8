package blob.eq;

import blob.curve.ChannelState;
import blob.dsp.GainStage;

public class Equalizer {

    // one EQ band's response buffer, as FilterCurve.sumBands adds it up
    public static class Band extends ChannelState {

        /**
         * size and gainControl go to ChannelState unchanged.
         */
        public Band(int size, GainStage gainControl) {
            super(size, gainControl);
        }
    }
}
