/*
 * Tests address strings built for channel strips and system controls, and tests model-name
 * resolution. The strip helper gives a throwaway ChannelGroup the chosen type and wraps a Strip at
 * the chosen index in ChannelStrings, so each address depends only on the group type and the strip
 * index. System addresses come from SystemStrings and a Layer.
 */
package blob.quprotocol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import blob.group.ChannelGroup;
import blob.layer.Layer;
import blob.model.ModelInfo;
import blob.qudevice.Qu5Device;
import blob.strip.Strip;
import org.junit.jupiter.api.Test;

class AddressTablesTest {

    private final Qu5Device device = new Qu5Device(new ModelInfo(0));

    private ChannelStrings strip(int type, int index) {
        final ChannelGroup group = new ChannelGroup(0, 0);
        group.type = type;
        return new ChannelStrings(new Strip<>(device, group, index));
    }

    @Test
    void channelAddressesFollowGroupTypeAndSplit() {
        // For group type 4, index 4 gives 84 and index 8 gives 90: six higher for four more
        // strips. Type 5 has no channel index and gives -1.
        assertEquals(90, strip(4, 8).getChannelIndex());
        assertEquals(84, strip(4, 4).getChannelIndex());
        assertEquals(38, strip(1, 3).getChannelIndex());
        assertEquals(-1, strip(5, 0).getChannelIndex());
        final ChannelStrings input = strip(0, 3);
        assertEquals("2579/2560/3/24", input.getMainLevelAddress());
        assertEquals("#chName/0/3", input.getNameKey());
        assertEquals("#chCol/3/0", input.getColorKey());
        final ChannelGroup mixes = new ChannelGroup(0, 0);
        mixes.type = 2;
        // The send address depends on the mix group's type. Type 2 gives a level address, and type
        // 4 gives a pre/post address with other codes and a last field of 8 for mix 7.
        assertEquals("2579/2560/3/34", input.getSendLevelAddress(mixes, 3, 0));
        mixes.type = 4;
        assertEquals("2583/2564/3/8", input.getSendPrePostAddress(mixes, 7, 0));
        assertEquals("1282/1287/3/2", input.getEqGainAddress(2, 9));
        assertEquals("1031/1042/3", input.getGateSidechain().getSourceAddress());
        assertEquals("1554/1579/3/0", input.getCompressorSidechain().getFilterAddress());
        // An input strip has no ducker threshold address, so the getter returns null.
        assertNull(input.getDuckerThresholdAddress());
    }

    @Test
    void systemAddresses() {
        final SystemStrings system = new SystemStrings();
        final Layer layer = new Layer(2, 5);
        // The level address carries the layer's two numbers after the argument 3. The solo address
        // has 1 in place of the 2.
        assertEquals("5891/3/2/5", system.getLayerLevelAddress(layer, 3));
        assertEquals("5899/3/1/5", system.getLayerSoloAddress(layer, 3));
        assertEquals("2585/2566/106/0", system.getMainOutputAddress());
        assertEquals("0/8480", system.getTalkbackGainAddress());
        assertEquals("3347/3358/4", system.getMonitorOutputAddress(4));
        assertEquals("3584/3587", SystemStrings.getSectionTitle());
        assertNull(system.getLampAddress());
    }

    @Test
    void type8MainLevelPairsCodesNineteenApart() {
        // Type 8 uses the codes 2597/2578, eighteen above the input pair 2579/2560. Its name key
        // uses 1 where inputs use 0.
        assertEquals("2597/2578/2/0", strip(8, 2).getMainLevelAddress());
        assertEquals("#chName/1/2", strip(8, 2).getNameKey());
    }

    @Test
    void modelNames() {
        final ModelResolver resolver = new ModelResolver(new blob.scan.DeviceScanner());
        // Names map to indices 0 to 2 in order. An unknown name gives -1 and does not throw.
        assertEquals(0, resolver.getModelIndex("Qu-5"));
        assertEquals(1, resolver.getModelIndex("Qu-6"));
        assertEquals(2, resolver.getModelIndex("Qu-7"));
        assertEquals(-1, resolver.getModelIndex("Qu-8"));
        // getClass must equal QuConnection exactly, so a subclass would fail.
        assertEquals(QuConnection.class, resolver.createConnection().getClass());
    }
}
