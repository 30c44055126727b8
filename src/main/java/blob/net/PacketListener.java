/*
 * A callback for received bytes with their sender, and for read timeouts.
 */
package blob.net;

import java.net.InetAddress;

public interface PacketListener
{
	void onPacket(byte[] buffer, int length, InetAddress address, int port);
	
	void onTimeout();
}
