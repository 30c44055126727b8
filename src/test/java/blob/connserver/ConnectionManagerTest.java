/*
 * Exercises the relay's ConnectionManager against local echo servers, collecting each message it
 * sends back into a queue instead of a network link. Each test opens a connection with a
 * ConnectRequest, sends DataMessages, and waits up to five seconds for each reply. In these cases,
 * status 1 answers a successful open, and status 2 answers a close or a failed connect.
 */
package blob.connserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import blob.data.DataChunk;
import blob.protocol.ConnectRequest;
import blob.protocol.DataMessage;
import blob.protocol.Message;
import blob.protocol.MessageHeader;
import blob.protocol.StatusMessage;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConnectionManagerTest
{
	private static final byte[] LOOPBACK = {127, 0, 0, 1};
	
	private final BlockingQueue<Message> replies = new LinkedBlockingQueue<>();
	/**
	 * replies::add acts as the manager's outbound sink, so the tests can await replies with a
	 * timeout.
	 */
	private final ConnectionManager manager = new ConnectionManager(replies::add);
	private DatagramSocket udpEcho;
	private ServerSocket tcpEcho;
	
	@AfterEach
	void stop() throws Exception
	{
		// Closing the sockets ends the echo threads: their blocking calls throw and land in the
		// catch blocks.
		manager.closeAll();
		if (udpEcho != null) udpEcho.close();
		if (tcpEcho != null) tcpEcho.close();
	}
	
	private int startUdpEcho() throws Exception
	{
		// Port 0 lets the system choose a free port, which is returned to the caller.
		udpEcho = new DatagramSocket(0, java.net.InetAddress.getLoopbackAddress());
		new Thread(() ->
		{
			try
			{
				byte[] buf = new byte[1024];
				while (true)
				{
					DatagramPacket p = new DatagramPacket(buf, buf.length);
					udpEcho.receive(p);
					// Echoes exactly the received bytes back to the sender's address.
					udpEcho.send(new DatagramPacket(buf, p.getLength(), p.getSocketAddress()));
				}
			}
			catch (Exception e)
			{
				// closed
			}
		}).start();
		return udpEcho.getLocalPort();
	}
	
	private int startTcpEcho() throws Exception
	{
		// Backlog of 5; the server accepts a single client and echoes until that client's stream
		// ends.
		tcpEcho = new ServerSocket(0, 5, java.net.InetAddress.getLoopbackAddress());
		new Thread(() ->
		{
			try (Socket s = tcpEcho.accept())
			{
				InputStream in = s.getInputStream();
				byte[] buf = new byte[1024];
				int n;
				while ((n = in.read(buf)) > 0) s.getOutputStream().write(buf, 0, n);
			}
			catch (Exception e)
			{
				// closed
			}
		}).start();
		return tcpEcho.getLocalPort();
	}
	
	private void open(int id, int protocol, int port)
	{
		ConnectRequest r = new ConnectRequest(new MessageHeader());
		r.connectionId = id;
		// In these tests, protocol 1 opens a UDP connection and protocol 0 a TCP connection.
		r.protocol = (byte) protocol;
		r.address = LOOPBACK;
		r.port = port;
		manager.handle(r);
	}
	
	// text in a backing array longer than the chunk
	private void data(int id, int port, String text)
	{
		DataMessage m = new DataMessage(new MessageHeader());
		m.connectionId = id;
		m.port = port;
		byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
		// The 8 spare zero bytes lie past the chunk length; tcpSendsOnlyChunkLength checks that
		// none of them come back.
		m.setPayload(new DataChunk(java.util.Arrays.copyOf(bytes, bytes.length + 8), bytes.length));
		manager.handle(m);
	}
	
	private <T extends Message> T reply(Class<T> type) throws Exception
	{
		// poll returns null on timeout, which fails the isInstance check with the message "got
		// null".
		Message m = replies.poll(5, TimeUnit.SECONDS);
		assertTrue(type.isInstance(m), "got " + m);
		return type.cast(m);
	}
	
	private static String text(DataMessage m)
	{
		// Only the first length bytes of the array are payload.
		return new String(m.payload.data, 0, m.payload.length, StandardCharsets.US_ASCII);
	}
	
	/**
	 * UDP data carries the echo port and TCP data carries port 0. After a status 2 close request
	 * for connection 2, the manager answers with status 2 for that id, and later data for it draws
	 * no reply within 300 ms.
	 */
	@Test
	void relaySessionOverLoopback() throws Exception
	{
		int udpPort = startUdpEcho();
		open(1, 1, udpPort);
		StatusMessage opened = reply(StatusMessage.class);
		assertEquals(1, opened.status);
		assertTrue(opened.value > 0);
		data(1, udpPort, "ping");
		DataMessage back = reply(DataMessage.class);
		assertEquals(1, back.connectionId);
		assertEquals("ping", text(back));
		
		open(2, 0, startTcpEcho());
		assertEquals(1, reply(StatusMessage.class).status);
		data(2, 0, "hello");
		assertEquals("hello", text(reply(DataMessage.class)));
		
		StatusMessage close = new StatusMessage(new MessageHeader());
		close.connectionId = 2;
		close.status = 2;
		manager.handle(close);
		StatusMessage closed = reply(StatusMessage.class);
		assertEquals(2, closed.connectionId);
		assertEquals(2, closed.status);
		data(2, 0, "gone");
		assertEquals(null, replies.poll(300, TimeUnit.MILLISECONDS));
	}
	
	@Test
	void refusedTcpConnectReportsFailure() throws Exception
	{
		// Binding a socket and then closing it leaves a local port with no listener, so the
		// connect is refused and the reply is status 2 with value 0.
		ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
		int port = s.getLocalPort();
		s.close();
		open(3, 0, port);
		StatusMessage failed = reply(StatusMessage.class);
		assertEquals(2, failed.status);
		assertEquals(0, failed.value);
	}
	
	/**
	 * Three bytes sent must come back as a single three-byte message, with nothing more arriving
	 * within 300 ms.
	 */
	@Test
	void tcpSendsOnlyChunkLength() throws Exception
	{
		open(4, 0, startTcpEcho());
		reply(StatusMessage.class);
		data(4, 0, "abc");
		DataMessage back = reply(DataMessage.class);
		assertEquals(3, back.payload.length);
		assertEquals(null, replies.poll(300, TimeUnit.MILLISECONDS));
	}
}
