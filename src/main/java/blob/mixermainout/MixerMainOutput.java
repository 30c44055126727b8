/*
 * Main output backed by one output route, kept in a final field.
 */
package blob.mixermainout;

import blob.mainout.MainOutput;
import blob.outrouting.OutputRoute;

public class MixerMainOutput implements MainOutput {
    public final OutputRoute output;

    public MixerMainOutput(OutputRoute output) {
        this.output = output;
    }
}
