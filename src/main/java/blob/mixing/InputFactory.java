package blob.mixing;

import blob.mixer.MixerEnums;

// Makes a channel's mixer input source.
public interface InputFactory {
    /**
     * kind is one of MUTE or standard, the only Kind values.
     */
    MixerInput create(MixerEnums.Kind kind);
}
