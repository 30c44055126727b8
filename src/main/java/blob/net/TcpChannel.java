/*
 * Opens one TCP connection to a fixed port and passes incoming bytes to a PacketListener from a
 * daemon reader thread. Call setListener, then connect, then startReading with the socket that
 * connect returned; write and close use the socket that connect stored. The volatile closed flag
 * lets the reader skip onTimeout when the stream ends because of a local close.
 */
package blob.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

// A TCP connection to port; its reader thread hands received bytes to the listener and reports onTimeout when the stream ends.
public class TcpChannel
{
	private final int port;
	private PacketListener listener;
	private Socket socket;
	private volatile boolean closed;
	
	public TcpChannel(int port)
	{
		this.port = port;
	}
	
	public void setListener(PacketListener listener)
	{
		this.listener = listener;
	}
	
	public Socket connect(InetAddress address) throws ConnectFailedException
	{
		socket = new Socket();
		try
		{
			socket.connect(new InetSocketAddress(address, port));
		}
		catch (IOException e)
		{
			// This also sets closed, so the channel counts as locally closed.
			close();
			throw new ConnectFailedException(e);
		}
		return socket;
	}
	
	public void startReading(Socket s) throws IOException
	{
		InputStream in = s.getInputStream();
		Thread reader = new Thread(() ->
		{
			try
			{
				while (true)
				{
					// A new buffer is made for each read, so the listener may keep the array it
					// got.
					byte[] buf = new byte[8192];
					int n = in.read(buf);
					if (n < 0) break;
					listener.onPacket(buf, n, s.getInetAddress(), s.getPort());
				}
			}
			catch (IOException e)
			{
				// ends like a closed stream
			}
			if (!closed) listener.onTimeout();
		}, "tcp-" + s.getLocalPort());
		reader.setDaemon(true);
		reader.start();
	}
	
	public void write(byte[] data, int length)
	{
		try
		{
			socket.getOutputStream().write(data, 0, length);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
	
	public void close()
	{
		closed = true;
		try
		{
			socket.close();
		}
		catch (IOException e)
		{
			// already closed
		}
	}
}
