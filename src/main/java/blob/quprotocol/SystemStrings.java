/*
 * Builds protocol address strings for mixer-wide settings: mix masters, talkback, layers,
 * oscillator, solo and monitor, scenes and a few fixed outputs. Each method picks one of the
 * inherited AddressTable helpers by how many indices the parameter needs. Settings without an
 * address return null.
 */
package blob.quprotocol;

import blob.address.AddressTable;
import blob.layer.Layer;
import blob.protocol.SystemAddressProvider;

public final class SystemStrings extends AddressTable implements SystemAddressProvider {

    @Override
    public final String getMixMasterAddress(int index) {
        // The mix index goes in as the channel number with offset 0.
        return address(2593, 2574, index, 0);
    }

    @Override
    public final String getMixerNameAddress() {
        return null;
    }

    @Override
    public final String getTalkbackSourceAddress() {
        return globalAddress(8463, 8475);
    }

    @Override
    public final String getTalkbackSwitchAddress() {
        return globalAddress(8462, 8481);
    }

    @Override
    public final String getTalkbackGainAddress() {
        // Talkback gain and solo mode pass 0 as their first code.
        return globalAddress(0, 8480);
    }

    @Override
    public final String getLayerLevelAddress(Layer layer, int grid) {
        // Level, pan, mute and assign take the grid from the caller and the bank and index from
        // the layer. Solo and name below fix the bank at 1, and name also fixes the grid at 0.
        return extendedAddress(5891, grid, layer.getBank(), layer.getIndex());
    }

    @Override
    public final String getLayerPanAddress(Layer layer, int grid) {
        return extendedAddress(5890, grid, layer.getBank(), layer.getIndex());
    }

    @Override
    public final String getLayerMuteAddress(Layer layer, byte grid) {
        return extendedAddress(5889, grid, layer.getBank(), layer.getIndex());
    }

    @Override
    public final String getLayerAssignAddress(Layer layer, byte grid) {
        return extendedAddress(5888, grid, layer.getBank(), layer.getIndex());
    }

    @Override
    public final String getLayerSoloAddress(Layer layer, int grid) {
        return extendedAddress(5899, grid, 1, layer.getIndex());
    }

    @Override
    public final String getLayerNameAddress(Layer layer) {
        return extendedAddress(5901, 0, 1, layer.getIndex());
    }

    @Override
    public final String getOscillatorSwitchAddress(int grid) {
        // Passes 0 for grid, bank and index, unlike type, level and frequency, which pass grid to
        // indexedAddress.
        return extendedAddress(8448, 0, 0, 0);
    }

    @Override
    public final String getOscillatorTypeAddress(int grid) {
        return indexedAddress(8458, grid);
    }

    @Override
    public final String getOscillatorDestinationAddress() {
        return null;
    }

    @Override
    public final String getOscillatorLevelAddress(int grid) {
        return indexedAddress(8449, grid);
    }

    @Override
    public final String getUsbSourceAddress() {
        return address(10241, 10244, 0, 0);
    }

    @Override
    public final String getSoloModeAddress() {
        return globalAddress(0, 8477);
    }

    @Override
    public final String getOscillatorFrequencyAddress(int grid) {
        return indexedAddress(8466, grid);
    }

    @Override
    public final String getMuteGroupAddress(int index, int group) {
        // index becomes the channel number and group becomes the offset.
        return address(5632, 5637, index, group);
    }

    @Override
    public final String getSignalGeneratorAddress() {
        return null;
    }

    @Override
    public final String getSoloLevelAddress() {
        return globalAddress(3330, 3363);
    }

    @Override
    public final String getPhantomMasterAddress() {
        return null;
    }

    @Override
    public final String getSoloPflAddress() {
        return globalAddress(3331, 3364);
    }

    @Override
    public final String getSoloDimAddress() {
        return globalAddress(3333, 3366);
    }

    @Override
    public final String getSoloInPlaceAddress() {
        return globalAddress(3334, 3367);
    }

    @Override
    public final String getSoloLinkAddress() {
        return globalAddress(3335, 3368);
    }

    @Override
    public final String getSoloTrimAddress() {
        return globalAddress(3336, 3369);
    }

    @Override
    public final String getSoloAflAddress() {
        return globalAddress(3332, 3365);
    }

    @Override
    public final String getMainInsertSwitchAddress() {
        // Uses the same code pair as a channel's insert switch with channel number 106, which
        // getChannelIndex gives a type 6 group at index 2. getMainOutputAddress uses that number
        // too.
        return address(5121, 5125, 106, 0);
    }

    @Override
    public final String getLampAddress() {
        return null;
    }

    @Override
    public final String getSoloSourceAddress() {
        return globalAddress(3341, 3370);
    }

    @Override
    public final String getMainOutputAddress() {
        return address(2585, 2566, 106, 0);
    }

    @Override
    public final String getMonitorLevelAddress() {
        return globalAddress(3343, 3354);
    }

    @Override
    public final String getMonitorSourceAddress() {
        return globalAddress(3344, 3355);
    }

    @Override
    public final String getMonitorDimAddress() {
        return globalAddress(3345, 3356);
    }

    @Override
    public final String getMonitorMuteAddress() {
        return globalAddress(3346, 3357);
    }

    /**
     * getCodeTwo, getCodeOne and getSectionTitle are static, so they can be called without an
     * instance.
     */
    public static String getCodeTwo() {
        return "5379";
    }

    public static String getCodeOne() {
        return "5378";
    }

    public static String getSectionTitle() {
        return globalAddress(3584, 3587);
    }

    @Override
    public final String getSceneRecallAddress() {
        // Recall, store, name and safe use consecutive first codes and consecutive second codes.
        return globalAddress(5902, 5916);
    }

    @Override
    public final String getSceneStoreAddress() {
        return globalAddress(5903, 5917);
    }

    @Override
    public final String getSceneNameAddress() {
        return globalAddress(5904, 5918);
    }

    @Override
    public final String getSceneSafeAddress() {
        return globalAddress(5905, 5919);
    }

    @Override
    public final String getMonitorOutputAddress(int ch) {
        // The monitor output number ch is passed to channelAddress, the three-argument helper the
        // gate sidechain source also uses.
        return channelAddress(3347, 3358, ch);
    }
}
