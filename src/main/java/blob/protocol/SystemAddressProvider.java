/*
 * Lets each mixer model give the string address of its global parameters, grouped as mix masters,
 * the mixer name, talkback, layer strip controls, the oscillator and signal generator, USB source,
 * mute groups, phantom, lamp, solo, main output, monitor and scenes.
 */
package blob.protocol;

import blob.layer.Layer;

// Global parameter addresses of a mixer; null marks one the mixer does not offer.
public interface SystemAddressProvider {
    String getMixMasterAddress(int index);
    String getMixerNameAddress();
    String getTalkbackSourceAddress();
    String getTalkbackSwitchAddress();
    String getTalkbackGainAddress();
    /**
     * Layer strip addresses take the layer and a grid position. Mute and assign take the grid as a
     * byte, and level, pan and solo take it as an int.
     */
    String getLayerLevelAddress(Layer layer, int grid);
    String getLayerPanAddress(Layer layer, int grid);
    String getLayerMuteAddress(Layer layer, byte grid);
    String getLayerAssignAddress(Layer layer, byte grid);
    String getLayerSoloAddress(Layer layer, int grid);
    /**
     * The layer name needs only the layer, with no grid position.
     */
    String getLayerNameAddress(Layer layer);
    /**
     * Oscillator switch, type, level and frequency take a grid position, but the destination
     * address takes none.
     */
    String getOscillatorSwitchAddress(int grid);
    String getOscillatorTypeAddress(int grid);
    String getOscillatorDestinationAddress();
    String getOscillatorLevelAddress(int grid);
    String getOscillatorFrequencyAddress(int grid);
    String getSignalGeneratorAddress();
    String getUsbSourceAddress();
    /**
     * A mute group address takes both an index and a group number.
     */
    String getMuteGroupAddress(int index, int group);
    String getPhantomMasterAddress();
    String getLampAddress();
    String getSoloModeAddress();
    String getSoloLevelAddress();
    String getSoloPflAddress();
    String getSoloDimAddress();
    String getSoloInPlaceAddress();
    String getSoloLinkAddress();
    String getSoloTrimAddress();
    String getSoloAflAddress();
    String getSoloSourceAddress();
    String getMainInsertSwitchAddress();
    String getMainOutputAddress();
    String getMonitorLevelAddress();
    String getMonitorSourceAddress();
    String getMonitorDimAddress();
    String getMonitorMuteAddress();
    /**
     * Monitor output addresses are per channel, while the other monitor addresses take no
     * argument.
     */
    String getMonitorOutputAddress(int channel);
    String getSceneRecallAddress();
    String getSceneStoreAddress();
    String getSceneNameAddress();
    String getSceneSafeAddress();
}
