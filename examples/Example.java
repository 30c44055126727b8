import blob.group.ChannelGroup;
import blob.link.ConsoleLink;
import blob.model.ModelInfo;
import blob.param.ValueParameter;
import blob.presets.Channel;
import blob.presets.Rack;
import blob.qudevice.Qu5Device;
import blob.quprotocol.ChannelStrings;
import blob.routing.RoutingNames;
import blob.session.ConsoleContext;
import blob.strip.Strip;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import serialisation.ParameterOuterClass.Parameter;

// The library in use: the FX rack over a console link, a route name, a channel's addresses.
public class Example {
    public static void main(String[] args) throws Exception {
        // The link writes length-delimited messages to the stream its caller hands in: the
        // console's connection in an application, a buffer here.
        var wire = new ByteArrayOutputStream();
        // The link writes length-delimited messages into the stream it was given, so every change
        // the rack sends ends up in wire.
        var rack = new Rack(new ConsoleContext(new ConsoleLink(wire)));
        for (var group : rack.getGroups())
            System.out.println("group " + group.id + " " + group.value + ": " + rack.getSlotList(group.id).size() + " slots");

        // Slot 0 is printed below as FX 1.
        var channel = (Channel) rack.slots[0];
        // A local change (non-null origin) is sent to the console; a null origin marks one from it.
        channel.typeIndex.setValue(Arrays.asList(channel.typeNames).indexOf("Flanger"), Example.class);
        // The module is read after the type change, so it is the Flanger.
        var flanger = channel.getModule();
        System.out.println("FX 1: " + flanger.getDisplayName() + " (" + flanger.getCategory() + ")");
        flanger.parameters.forEach((key, p) -> {
            if (p instanceof ValueParameter<?> v)
                System.out.println("  " + v.label + " = " + v.getDisplayText() + "  [" + v.key + "]");
        });
        // This reads only the first delimited message in the buffer: the one sent by the type
        // change above.
        var sent = Parameter.parseDelimitedFrom(new ByteArrayInputStream(wire.toByteArray()));
        System.out.println("sent to the console: " + sent.getKey() + " " + sent.getValue().getList().getContents(0).getString());

        System.out.println("route Bus3 -> " + RoutingNames.parseRouteIndex("Bus3"));

        // Strip index 3 is printed as input 4, and band index 2 as band 3, so both are zero-based.
        var strip = new ChannelStrings(new Strip<>(new Qu5Device(new ModelInfo(0)), new ChannelGroup(0, 0), 3));
        System.out.println("input 4: level " + strip.getMainLevelAddress() + ", name " + strip.getNameKey()
                + ", colour " + strip.getColorKey() + ", EQ band 3 gain " + strip.getEqGainAddress(2, 0));
    }
}
