package blob.device;

import blob.option.Option;

// A mixer's bus counts, main outputs and the channel pairs that can be stereo.
public class MixerDevice extends Device<Object>
{
    public final String[] stereoChannels;
    private final Output[] outputs;
    private final int mixBuses, fxBuses, paflBuses;

    public MixerDevice(int mixBuses, int fxBuses, int paflBuses, Output[] outputs, String[] stereoChannels)
    {
        this.mixBuses = mixBuses;
        this.fxBuses = fxBuses;
        this.paflBuses = paflBuses;
        this.outputs = outputs;
        this.stereoChannels = stereoChannels;
    }

    /**
     * Returns the stored array itself, so a change to an element shows in the device.
     */
    public Output[] outputs()
    {
        return outputs;
    }

    public int mixBusCount()
    {
        return mixBuses;
    }

    public int fxBusCount()
    {
        return fxBuses;
    }

    public int paflBusCount()
    {
        return paflBuses;
    }

    // A main output choice: its id and the mix channels it takes.
    public static class Output extends Option
    {
        /**
         * Number of mix channels this output uses.
         */
        public final int channels;

        public Output(String label, int id, int channels)
        {
            // The same id is passed for both of Option's numeric arguments.
            super(label, id, id);
            this.channels = channels;
        }
    }
}
