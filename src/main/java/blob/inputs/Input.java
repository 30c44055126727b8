package blob.inputs;

import blob.params.Parameter;

// One input source of a strip: the channel it comes from and its controls.
public class Input {
    public int channelIndex;
    public boolean stereo;
    public Parameter<Float> level;
    public Parameter<Float> pan;
    /**
     * level, pan and trim are null until set, and channelIndex starts at 0.
     */
    public Parameter<Float> trim;

    public boolean isStereo() {
        return stereo;
    }
}
