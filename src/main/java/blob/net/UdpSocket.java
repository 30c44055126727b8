package blob.net;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;

// A UDP socket on localPort (0: any free port) whose reader thread hands each datagram to the listener.
public class UdpSocket
{
	private final int localPort;
	private final int remotePort; // the port of the open request; each datagram names its own
	/**
	 * Read only in open(); changing it afterwards has no effect on the open socket. 0 waits
	 * forever, so onTimeout never fires.
	 */
	private int timeout;
	private PacketListener listener;
	private InetAddress remoteAddress;
	private DatagramSocket socket;
	
	public UdpSocket(int localPort, int remotePort)
	{
		this.localPort = localPort;
		this.remotePort = remotePort;
	}
	
	public void setTimeout(int ms)
	{
		timeout = ms;
	}
	
	public void setListener(PacketListener listener)
	{
		this.listener = listener;
	}
	
	public void setRemoteAddress(InetAddress address)
	{
		remoteAddress = address;
	}
	
	public InetAddress getRemoteAddress()
	{
		return remoteAddress;
	}
	
	/**
	 * Call setTimeout and setListener first, because the reader thread starts here and uses both
	 * at once.
	 */
	public void open() throws NetException
	{
		try
		{
			// Port 0 lets the system choose a free port; getLocalPort reports the port it chose.
			socket = new DatagramSocket(localPort);
			socket.setSoTimeout(timeout);
		}
		catch (SocketException e)
		{
			throw new NetException(e);
		}
		// The thread name carries the bound port, e.g. "udp-50000".
		Thread reader = new Thread(this::read, "udp-" + socket.getLocalPort());
		// Daemon, so the reader never keeps the JVM alive.
		reader.setDaemon(true);
		reader.start();
	}
	
	// Each wait longer than the timeout reports onTimeout; closing the socket ends the thread.
	private void read()
	{
		while (!socket.isClosed())
		{
			// A new buffer for each datagram, so the listener may keep it. 65535 covers the
			// largest UDP payload.
			byte[] buf = new byte[65535];
			DatagramPacket packet = new DatagramPacket(buf, buf.length);
			try
			{
				socket.receive(packet);
				// The sender's address and port come from each datagram, not from remotePort.
				listener.onPacket(buf, packet.getLength(), packet.getAddress(), packet.getPort());
			}
			catch (SocketTimeoutException e)
			{
				// The loop keeps running after a timeout; one onTimeout follows each quiet
				// interval.
				listener.onTimeout();
			}
			catch (IOException e)
			{
				// Any other error ends the thread, including the exception that close() causes in
				// a blocked receive.
				return;
			}
		}
	}
	
	/**
	 * Valid only after open(); it gives the bound port even when localPort was 0.
	 */
	public int getLocalPort()
	{
		return socket.getLocalPort();
	}
	
	/**
	 * Send errors reach the caller unchecked, on the caller's thread.
	 */
	public void send(DatagramPacket packet)
	{
		try
		{
			socket.send(packet);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
	
	public void close()
	{
		// Before open() there is no socket, so this does nothing.
		if (socket != null) socket.close();
	}
}
