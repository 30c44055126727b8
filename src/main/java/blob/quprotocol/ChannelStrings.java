/*
 * Builds the protocol address strings for the parameters of one channel strip, using helpers
 * inherited from AddressTable. Almost every address is formed from a code pair, the mixer-side
 * channel number and an offset. getChannelIndex converts the strip's group type and index into
 * that number, and adjustForSplit and getSendOffset derive send offsets. Group type 8 picks
 * separate code pairs for name, color, level, mute and link. The two nested providers capture the
 * channel number once and build sidechain addresses from it. Parameters with no address return
 * null.
 */
package blob.quprotocol;

import blob.address.AddressTable;
import blob.group.ChannelGroup;
import blob.protocol.ChannelAddressProvider;
import blob.protocol.SidechainAddressProvider;
import blob.qudevice.Qu5Device;

/**
 * Provides the parameter addresses of a single channel of the mixer.
 */
public final class ChannelStrings extends AddressTable implements ChannelAddressProvider {

    /**
     * The strip whose group type, index and device drive every address; it is set once in the
     * constructor.
     */
    private final blob.strip.Strip<?> channel;

    public ChannelStrings(blob.strip.Strip<?> owner) {
        channel = owner;
    }

    @Override
    public final String getNameKey() {
        // Types 0 and 8 both map to the plain index in getChannelIndex, so this digit tells the
        // two apart. Index 3 gives #chName/1/3 for type 8 and #chName/0/3 otherwise.
        if (channel.group.type == 8) {
            return new StringBuilder("#chName/1/").append(getChannelIndex()).toString();
        }
        return new StringBuilder("#chName/0/").append(getChannelIndex()).toString();
    }

    @Override
    public final String getColorKey() {
        // Here the type flag goes last, so type 8 at index 3 gives #chCol/3/1.
        if (channel.group.type == 8) {
            return new StringBuilder("#chCol/").append(getChannelIndex()).append("/1").toString();
        }
        return new StringBuilder("#chCol/").append(getChannelIndex()).append("/0").toString();
    }

    @Override
    public final String getMainLevelAddress() {
        // Type 8 uses its own code pair with offset 0. Every other type shares the code pair of
        // getSendLevelAddress, with the fixed offset 24 in place of a send offset.
        if (channel.group.type == 8) {
            return address(2597, 2578, getChannelIndex(), 0);
        }
        return address(2579, 2560, getChannelIndex(), 24);
    }

    @Override
    public final String getMuteAddress() {
        // As with level, type 8 takes a separate code pair; mute uses offset 0 in both cases.
        if (channel.group.type == 8) {
            return address(2595, 2576, getChannelIndex(), 0);
        }
        return address(2581, 2562, getChannelIndex(), 0);
    }

    @Override
    public final String getMainPanAddress() {
        // Same code pair as getSendPanAddress with the fixed offset 24, and no branch on type 8.
        return address(2582, 2563, getChannelIndex(), 24);
    }

    @Override
    public final String getMainAssignAddress() {
        // Shares its code pair with getSendAssignAddress at offset 24.
        return address(2580, 2561, getChannelIndex(), 24);
    }

    @Override
    public final String getLinkAddress() {
        // Type 8 again gets its own pair; the two pairs differ by one in each code.
        if (channel.group.type == 8) {
            return address(3329, 3310, getChannelIndex(), 0);
        }
        return address(3328, 3309, getChannelIndex(), 0);
    }

    @Override
    public final String getPolarityAddress() {
        return address(515, 525, getChannelIndex(), 0);
    }

    @Override
    public final String getDelayAddress() {
        return address(516, 526, getChannelIndex(), 0);
    }

    @Override
    public final String getHighPassFrequencyAddress() {
        return address(769, 772, getChannelIndex(), 0);
    }

    @Override
    public final String getHighPassSwitchAddress() {
        return address(768, 771, getChannelIndex(), 0);
    }

    @Override
    public final String getHighPassSlopeAddress() {
        return address(770, 773, getChannelIndex(), 0);
    }

    @Override
    public final String getSendLevelAddress(ChannelGroup group, int index, int offset) {
        // The send methods reuse the main level, pan and assign code pairs and replace the fixed
        // 24 with getSendOffset. That offset depends only on the target group's type and the
        // index; a type 2 target at index 1 gives 30.
        return address(2579, 2560, getChannelIndex(), getSendOffset(group, index));
    }

    @Override
    public final String getSendPanAddress(ChannelGroup group, int index, int offset) {
        return address(2582, 2563, getChannelIndex(), getSendOffset(group, index));
    }

    @Override
    public final String getSendAssignAddress(ChannelGroup group, int index) {
        return address(2580, 2561, getChannelIndex(), getSendOffset(group, index));
    }

    @Override
    public final String getSendPrePostAddress(ChannelGroup group, int index, int offset) {
        // Pre/post is the only send address whose code pair has no main counterpart.
        return address(2583, 2564, getChannelIndex(), getSendOffset(group, index));
    }

    @Override
    public final String getInsertPointAddress() {
        return address(5120, 5124, getChannelIndex(), 0);
    }

    @Override
    public final String getInsertSwitchAddress() {
        return address(5121, 5125, getChannelIndex(), 0);
    }

    @Override
    public final String getGateSwitchAddress() {
        // Gate addresses use offset 0, and each gate code is paired with one 11 higher, as the
        // gate sidechain codes are.
        return address(1024, 1035, getChannelIndex(), 0);
    }

    @Override
    public final String getGateThresholdAddress() {
        return address(1026, 1037, getChannelIndex(), 0);
    }

    @Override
    public final String getGateDepthAddress() {
        return address(1027, 1038, getChannelIndex(), 0);
    }

    @Override
    public final String getGateAttackAddress() {
        return address(1028, 1039, getChannelIndex(), 0);
    }

    @Override
    public final String getGateReleaseAddress() {
        return address(1030, 1041, getChannelIndex(), 0);
    }

    @Override
    public final String getGateHoldAddress() {
        return address(1029, 1040, getChannelIndex(), 0);
    }

    @Override
    public final String getCompressorGainAddress() {
        return address(1542, 1567, getChannelIndex(), 0);
    }

    @Override
    public final String getCompressorThresholdAddress() {
        return address(1538, 1563, getChannelIndex(), 0);
    }

    @Override
    public final String getCompressorSwitchAddress() {
        return address(1536, 1561, getChannelIndex(), 0);
    }

    @Override
    public final String getCompressorSidechainSwitchAddress() {
        return address(1557, 1582, getChannelIndex(), 0);
    }

    @Override
    public final String getCompressorSidechainFilterAddress() {
        return address(1558, 1583, getChannelIndex(), 0);
    }

    @Override
    public final String getCompressorSidechainFrequencyAddress() {
        return address(1559, 1584, getChannelIndex(), 0);
    }

    @Override
    public final String getEqSwitchAddress() {
        return address(1284, 1289, getChannelIndex(), 0);
    }

    @Override
    public final String getEqFrequencyAddress(int i, int index) {
        // Band i is passed as the offset, so all bands of one channel share the code pair and
        // differ only in i.
        return address(1281, 1286, getChannelIndex(), i);
    }

    @Override
    public final String getEqGainAddress(int i, int index) {
        return address(1282, 1287, getChannelIndex(), i);
    }

    @Override
    public final String getEqTypeAddress(int i, int index) {
        return address(1280, 1285, getChannelIndex(), i);
    }

    @Override
    public final String getEqWidthAddress(int i, int index) {
        return address(1283, 1288, getChannelIndex(), i);
    }

    /**
     * Returns the mixer's index of the channel, derived from the type
     * of its group and its index within that group.
     */
    @Override
    public final int getChannelIndex() {
        // Examples: type 1 index 3 gives 32 + 6 = 38, and type 3 index 3 gives 70. Type 4 index 8
        // with splitIndex 6 gives 80 + 6 + 4 = 90, and type 7 index 2 gives 126. Types 1, 2 and 3
        // step by two per index.
        final int index = channel.index;
        switch (channel.group.type) {
            case 0:
                return index;
            case 8:
                return index;
            case 1:
                return 32 + (index << 1);
            case 2:
                return 108 + (index << 1);
            case 3:
                return 64 + (index << 1);
            case 4:
                return 80 + adjustForSplit(index);
            case 6:
                return 104 + index;
            case 7:
                return 124 + index;
            // Any other type, including 5, gives -1, which is passed unchanged into every address
            // this class builds.
            default:
                return -1;
        }
    }

    @Override
    public final SidechainAddressProvider getGateSidechain() {
        // The provider receives the channel number computed now, so it keeps that number even if
        // the strip's index or group changes later.
        return new GateSidechainAddresses(this, getChannelIndex());
    }

    @Override
    public final SidechainAddressProvider getCompressorSidechain() {
        return new CompressorSidechainAddresses(this, getChannelIndex());
    }

    /**
     * Compressor sidechain addresses, each built from its code pair, the captured channel number
     * and offset 0.
     */
    public static final class CompressorSidechainAddresses implements SidechainAddressProvider {

        private final int index;
        private final AddressTable owner;

        public CompressorSidechainAddresses(ChannelStrings channelStrings, int index) {
            owner = channelStrings;
            this.index = index;
        }

        @Override
        public final String getSourceAddress() {
            return address(1553, 1578, index, 0);
        }

        @Override
        public final String getFilterAddress() {
            return address(1554, 1579, index, 0);
        }

        @Override
        public final String getFrequencyAddress() {
            return address(1555, 1580, index, 0);
        }

        @Override
        public final String getListenAddress() {
            return address(1556, 1581, index, 0);
        }
    }

    /**
     * Gate sidechain addresses: source and listen go through channelAddress, while filter and
     * frequency use address with offset 0.
     */
    public static final class GateSidechainAddresses implements SidechainAddressProvider {

        private final int index;
        private final AddressTable owner;

        public GateSidechainAddresses(ChannelStrings channelStrings, int index) {
            owner = channelStrings;
            this.index = index;
        }

        @Override
        public final String getSourceAddress() {
            return channelAddress(1031, 1042, index);
        }

        @Override
        public final String getFilterAddress() {
            return address(1032, 1043, index, 0);
        }

        @Override
        public final String getFrequencyAddress() {
            return address(1033, 1044, index, 0);
        }

        @Override
        public final String getListenAddress() {
            return channelAddress(1034, 1045, index);
        }
    }

    /**
     * Maps an index within the split group; from the split point on,
     * every channel takes two indices.
     */
    private int adjustForSplit(int index) {
        // The cast requires the strip's device to be a Qu5Device, or a ClassCastException is
        // thrown. With splitIndex 6, index 5 maps to 5, index 6 to 6 and index 8 to 6 + 4 = 10.
        final Qu5Device device = (Qu5Device) channel.device;
        if (index < device.splitIndex) {
            return index;
        }
        return device.splitIndex + ((index - device.splitIndex) << 1);
    }

    /**
     * Returns the target offset used by the send addresses for the
     * given group and index.
     * @param group target group
     * @param index index within the group
     */
    private int getSendOffset(ChannelGroup group, int index) {
        // Type 2 index 1 gives 30, and type 4 follows adjustForSplit. Type 5 casts to byte, so 200
        // becomes -56. Type 7 index 2 gives 46, and any other type gives 32 whatever the index.
        switch (group.type) {
            case 2: return 28 + (index << 1);
            case 4: return adjustForSplit(index);
            case 5: return (byte) index;
            case 7: return 44 + index;
        }
        return 32;
    }

    @Override
    public final String getDuckerAttackAddress() {
        // A null result means no address is produced for this parameter; the same holds for every
        // other method here that returns null.
        return null;
    }

    @Override
    public final String getCompressorBypassAddress() {
        return null;
    }

    @Override
    public final String getDuckerSourceAddress() {
        return null;
    }

    @Override
    public final String getCompressorRatioAddress() {
        // Each compressor code in this class, including the sidechain ones, is paired with a
        // second code 25 higher.
        return address(1539, 1564, getChannelIndex(), 0);
    }

    @Override
    public final String getCompressorAttackAddress() {
        return address(1540, 1565, getChannelIndex(), 0);
    }

    @Override
    public final String getCompressorModeAddress() {
        return address(1546, 1571, getChannelIndex(), 0);
    }

    @Override
    public final String getCompressorLowBandAddress() {
        return null;
    }

    @Override
    public final String getCompressorMidBandAddress() {
        return null;
    }

    @Override
    public final String getCompressorHighBandAddress() {
        return null;
    }

    @Override
    public final String getCompressorCrossoverAddress() {
        return null;
    }

    @Override
    public final String getCompressorHoldAddress() {
        return address(1547, 1572, getChannelIndex(), 0);
    }

    @Override
    public final String getCompressorRangeAddress() {
        return address(1548, 1573, getChannelIndex(), 0);
    }

    @Override
    public final String getCompressorDuckingAddress() {
        return null;
    }

    @Override
    public final String getCompressorDepthAddress() {
        return null;
    }

    @Override
    public final String getCompressorKeyAddress() {
        return null;
    }

    @Override
    public final String getCompressorAutoAddress() {
        return address(1544, 1569, getChannelIndex(), 0);
    }

    @Override
    public final String getCompressorKneeAddress() {
        return address(1543, 1568, getChannelIndex(), 0);
    }

    @Override
    public final String getCompressorFloorAddress() {
        return null;
    }

    @Override
    public final String getCompressorMixAddress() {
        return address(1549, 1574, getChannelIndex(), 0);
    }

    @Override
    public final String getCompressorInputGainAddress() {
        return null;
    }

    @Override
    public final String getCompressorOutputGainAddress() {
        return null;
    }

    @Override
    public final String getCompressorPeakAddress() {
        return address(1550, 1575, getChannelIndex(), 0);
    }

    @Override
    public final String getCompressorRmsAddress() {
        return address(1551, 1576, getChannelIndex(), 0);
    }

    @Override
    public final String getCompressorDetectorAddress() {
        return address(1552, 1577, getChannelIndex(), 0);
    }

    @Override
    public final String getCompressorTypeAddress() {
        return address(1537, 1562, getChannelIndex(), 0);
    }

    @Override
    public final String getCompressorReleaseAddress() {
        return address(1541, 1566, getChannelIndex(), 0);
    }

    @Override
    public final String getDuckerSwitchAddress() {
        return null;
    }

    @Override
    public final String getDuckerThresholdAddress() {
        return null;
    }

    @Override
    public final String getDuckerDepthAddress() {
        return null;
    }

    @Override
    public final String getCompressorLeftMeterAddress() {
        return null;
    }

    @Override
    public final String getCompressorRightMeterAddress() {
        return null;
    }

    @Override
    public final String getDuckerReleaseAddress() {
        return null;
    }

    @Override
    public final String getCompressorReductionAddress() {
        return null;
    }

    @Override
    public final String getCompressorLookaheadAddress() {
        return address(1560, 1585, getChannelIndex(), 0);
    }

    @Override
    public final String getDirectOutSwitchAddress() {
        // The switch uses offset 0. The level, group assign and mix assign methods below pass
        // their argument i as the offset.
        return address(3840, 3856, getChannelIndex(), 0);
    }

    @Override
    public final String getDirectOutLevelAddress(int i) {
        return address(3842, 3858, getChannelIndex(), i);
    }

    @Override
    public final String getGroupAssignAddress(int i) {
        return address(2596, 2577, getChannelIndex(), i);
    }

    @Override
    public final String getMixAssignAddress(int i) {
        return address(2594, 2575, getChannelIndex(), i);
    }

    @Override
    public final String getDcaAssignAddress() {
        // Has no index argument and always uses offset 0.
        return address(5376, 5381, getChannelIndex(), 0);
    }

    @Override
    public final String getInsertSlotAddress(int i) {
        return null;
    }

}
