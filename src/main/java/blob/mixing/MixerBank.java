/*
 * Contract for a bank of mixers: its inputs, a parameter giving the mixer count, the mixers as an
 * array, and settings groups.
 */
package blob.mixing;

import blob.param.Parameter;
import blob.settings.SettingsEntry;
import blob.settings.SettingsGroup;

import java.util.List;

public interface MixerBank {
    List<MixerInput> getInputs();

    Parameter<Integer> getMixerCount();

    Mixer[] getMixers();

    List<SettingsGroup<SettingsEntry<?>>> getSettingsGroups();
}
