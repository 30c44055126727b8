/*
 * Walks the network interfaces in enumeration order and returns the first non-loopback hardware
 * address as uppercase hex, two digits per byte.
 */
package blob.platform;

import blob.hwid.HardwareIdException;
import blob.hwid.HardwareInfo;

import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;

// This machine's id: the hardware address of its first non-loopback network interface.
public class SystemHardwareInfo extends HardwareInfo
{
    @Override
    public String getHardwareId() throws IOException, HardwareIdException
    {
        for (NetworkInterface nic : Collections.list(NetworkInterface.getNetworkInterfaces()))
        {
            // Loopback interfaces and interfaces without an address are both skipped.
            byte[] address = nic.isLoopback() ? null : nic.getHardwareAddress();
            if (address == null || address.length == 0)
                continue;
            StringBuilder id = new StringBuilder();
            // Each byte becomes two hex digits, so a six-byte address gives a 12-character id.
            for (byte b : address)
                id.append(String.format("%02X", b));
            return id.toString();
        }
        throw new HardwareIdException("No hardware address found");
    }
}
