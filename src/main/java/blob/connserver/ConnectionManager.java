/*
 * Bridges messages from a MessageTransport to real UDP and TCP sockets, keyed by a connection id
 * chosen by the peer. handle dispatches on the header type: 11 opens a DatagramConnection or
 * SocketConnection and replies with status 1 carrying the local port, or status 2 on failure; 12
 * forwards a payload to the matching connection; 10 with status 2 closes it. Data arriving on a
 * socket travels back the other way, wrapped in a DataMessage with the same id and passed to send.
 * The connections list is shared between handle and the socket callbacks, so every access to it
 * locks on the list itself.
 */
package blob.connserver;

import blob.data.DataChunk;
import blob.log.Log;
import blob.net.ConnectFailedException;
import blob.net.NetException;
import blob.net.PacketListener;
import blob.net.TcpChannel;
import blob.net.UdpSocket;
import blob.protocol.ConnectRequest;
import blob.protocol.DataMessage;
import blob.protocol.Message;
import blob.protocol.MessageHeader;
import blob.protocol.StatusMessage;
import blob.stream.PacketCollector;
import blob.stream.TimeoutHandler;
import blob.timing.FlushTimer;
import blob.transport.MessageTransport;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public final class ConnectionManager
{
	/**
	 * Outbound path for every status and data message, set once by the constructor.
	 */
	private final MessageTransport transport;
	
	public ConnectionManager(MessageTransport transport)
	{
		this.transport = transport;
	}
	
	/**
	 * Open connections. handle refuses an open request whose id is already listed.
	 */
	private final List<Connection> connections = new ArrayList<>();
	
	/**
	 * Unlike removeConnection, sends no status message to the peer; it only closes each connection
	 * and clears the list while holding its lock.
	 */
	public final void closeAll()
	{
		synchronized (connections)
		{
			for (Connection c : connections)
			{
				c.close();
			}
			
			connections.clear();
		}
	}
	
	public final void handle(Message msg)
	{
		// 12: payload for an open connection
		if (msg.header.type == 12)
		{
			DataMessage dataMsg = (DataMessage)msg;
			
			// On a lookup miss the payload is dropped after a log line, and the peer gets no error
			// reply.
			Connection con = findConnection(dataMsg.connectionId);
			
			if(con == null)
			{
				Log.warn("ConServer", "Invalid con id" + dataMsg.connectionId);
				return;
			}
			
			con.handleRequest(dataMsg);
		}
		// 11: request to open a connection
		else if (msg.header.type == 11)
		{
			ConnectRequest requestMsg = (ConnectRequest)msg;
			
			// An id already in use is refused with only a log line, so the existing connection
			// keeps running and no response is sent.
			Connection con = findConnection(requestMsg.connectionId);
			if(con != null)
			{
				Log.warn("ConServer", "Duplicate con id" + requestMsg.connectionId);
				return;
			}
			
			if (requestMsg.protocol == Connection.TYPE_UDP)
			{
				try
				{
					synchronized (connections)
					{
						// The socket is opened before the reply so getLocalPort is read after
						// open. The entry is listed before the reply so a payload sent right after
						// it can be found.
						DatagramConnection dc = new DatagramConnection(requestMsg.connectionId, requestMsg.address, requestMsg.port);
						dc.socket.open();
						connections.add(dc);
						sendResponse(requestMsg.connectionId, (byte) 1, dc.socket.getLocalPort());
					}
				}
				catch (IOException | NetException ex)
				{
					// Reached for an address getByAddress rejects or a socket open error; add was
					// not reached, so nothing is listed, and the reply is status 2 with value 0.
					sendResponse(requestMsg.connectionId, (byte) 2, 0);
				}
			}
			else if (requestMsg.protocol == Connection.TYPE_TCP)
			{
				try
				{
					synchronized (connections)
					{
						// The constructor already connects. The reply goes out before startReading
						// and the flush timer start, so the peer learns the id is open before any
						// data for it can come back.
						SocketConnection dc = new SocketConnection(requestMsg.connectionId, requestMsg.address, requestMsg.port);
						connections.add(dc);
						sendResponse(requestMsg.connectionId, (byte) 1, dc.socket.getLocalPort());
						dc.channel.startReading(dc.socket);
						dc.flushTimer.start();
					}
				}
				catch (IOException | ConnectFailedException | NetException ex)
				{
					// A failure thrown by the constructor leaves nothing in the list and answers
					// status 2.
					sendResponse(requestMsg.connectionId, (byte) 2, 0);
				}
			}
		}
		// 10: connection status, 2 asks to close the connection
		else if (msg.header.type == 10)
		{
			StatusMessage closeMsg = (StatusMessage)msg;
			
			// Other status values are ignored. For status 2 the first connection with the id is
			// removed, and removeConnection sends status 2 back.
			if(closeMsg.status == 2)
			{
				final int conId = closeMsg.connectionId;
				
				synchronized (connections)
				{
					for(Connection con : connections)
					{
						if(con.connectionId == conId)
						{
							removeConnection(con);
							break;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Linear scan under the lock; returns null when no connection has the id.
	 */
	private Connection findConnection(int connectionId)
	{
		synchronized (connections)
		{
			for (Connection con : connections)
			{
				if (con.connectionId == connectionId)
					return con;
			}
		}
		
		return null;
	}
	
	/**
	 * Sends status 2, then closes the sockets, then drops the entry. Called for a close request
	 * from handle and from SocketConnection.onTimeout.
	 */
	private void removeConnection(Connection con)
	{
		sendResponse(con.connectionId, (byte) 2, 0);
		con.close();
		synchronized (connections)
		{
			connections.remove(con);
		}
	}
	
	// type 1 reports an opened connection, type 2 a closed or failed one
	private void sendResponse(int connectionId, byte type, int value)
	{
		// A fresh header for each message. value carries the local port for type 1 and 0 for type
		// 2 at every call site.
		StatusMessage msg = new StatusMessage(new MessageHeader());
		msg.connectionId = connectionId;
		msg.status = type;
		msg.value = value;
		send(msg);
	}
	
	/**
	 * All outbound traffic, from handle and from the socket callbacks of every connection, funnels
	 * through this call.
	 */
	final void send(Message msg)
	{
		transport.send(msg);
	}
	
	/**
	 * Inner, not static, so subclasses can reach the outer send and removeConnection. TYPE_UDP and
	 * TYPE_TCP are the protocol byte values compared against ConnectRequest.protocol.
	 */
	abstract class Connection
	{
		protected final int connectionId;
		
		static final byte TYPE_UDP = 1;
		static final byte TYPE_TCP = 0;
		
		Connection(int id)
		{
			this.connectionId = id;
		}
		
		public abstract void handleRequest(DataMessage requestMsg);
		
		public abstract void close();
	}
	
	final class DatagramConnection extends Connection implements PacketListener
	{
		final UdpSocket socket;
		
		DatagramConnection(int id, byte[] ipAddr, int port) throws UnknownHostException
		{
			super(id);
			
			socket = new UdpSocket(0, port);
			socket.setTimeout(2500);
			socket.setListener(this);
			
			// Only the remote host is fixed here; the destination port comes from each DataMessage
			// in handleRequest. InetAddress.getByAddress throws UnknownHostException when the byte
			// array has an illegal length.
			socket.setRemoteAddress(Inet4Address.getByAddress(ipAddr));
		}
		
		@Override
		public final void close()
		{
			socket.close();
		}
		
		@Override
		public final void handleRequest(DataMessage requestMsg)
		{
			// Each payload may go to a different port on the fixed remote host; only the first
			// payload.length bytes of the array are sent.
			InetSocketAddress to = new InetSocketAddress(socket.getRemoteAddress(), requestMsg.port);
			socket.send(new DatagramPacket(requestMsg.payload.data, requestMsg.payload.length, to));
		}
		
		@Override
		public final void onPacket(byte[] buffer, int length, InetAddress address, int port)
		{
			// Every datagram received is wrapped with this connection's id and sent through the
			// transport; the sender's address and port are not forwarded.
			DataMessage msg = new DataMessage(new MessageHeader());
			msg.connectionId = connectionId;
			msg.setPayload(new DataChunk(buffer, length));
			send(msg);
		}
		
		@Override
		public final void onTimeout()
		{
			
		}
		
	}
	
	/**
	 * TCP counterpart. flushTimer.listener is this connection, and timeout flushes the collector's
	 * pending bytes into onData, which wraps them as a DataMessage.
	 */
	public final class SocketConnection extends Connection implements PacketListener, TimeoutHandler, PacketCollector.Listener
	{
		final TcpChannel channel;
		final Socket socket;
		
		private final PacketCollector collector = new PacketCollector(this);
		/**
		 * Created with 20. handle starts it only after the connection is listed and reading has
		 * begun, and close stops it.
		 */
		final FlushTimer flushTimer = new FlushTimer(20);
		
		public SocketConnection(int id, byte[] ipAddr, int port) throws ConnectFailedException, NetException, UnknownHostException
		{
			super(id);
			channel = new TcpChannel(port);
			channel.setListener(this);
			// Connecting happens here, so any failure is thrown to handle before the connection is
			// listed.
			socket = channel.connect(Inet4Address.getByAddress(ipAddr));
			// Set after connect; the timer does not run until handle calls start.
			flushTimer.listener = this;
		}
		
		@Override
		public final void close()
		{
			// The timer is stopped before the channel is closed.
			flushTimer.stop();
			channel.close();
		}
		
		@Override
		public final void handleRequest(DataMessage requestMsg)
		{
			// Writes the payload's first length bytes to the TCP stream. The DataMessage port is
			// not used here, unlike in the UDP case.
			channel.write(requestMsg.payload.data, requestMsg.payload.length);
		}
		
		@Override
		public final void onPacket(byte[] buffer, int length, InetAddress address, int port)
		{
			// Same wrapping as the UDP path: the raw bytes go out with this id, and the sender's
			// address and port are dropped.
			DataMessage msg = new DataMessage(new MessageHeader());
			msg.connectionId = connectionId;
			msg.setPayload(new DataChunk(buffer, length));
			send(msg);
		}
		
		@Override
		public final void onTimeout()
		{
			// A timeout reported to this listener tears the connection down and tells the peer
			// with status 2 via removeConnection.
			removeConnection(this);
		}
		
		@Override
		public final void onData(DataChunk data)
		{
			// Called from timeout with the collector's chunk; it goes out under this connection's
			// id.
			DataMessage msg = new DataMessage(new MessageHeader());
			msg.connectionId = connectionId;
			msg.setPayload(data);
			send(msg);
		}
		
		@Override
		public final void timeout()
		{
			// hands any collected bytes to the listener and empties the collector
			synchronized (this)
			{
				// Nothing is sent for an empty buffer. Otherwise the chunk is pointed at the
				// pending array with its current size, passed on, and the size reset to 0 so the
				// same bytes are not flushed twice. With 300 pending bytes, one DataMessage of
				// length 300 is sent and size becomes 0. Holding the lock on this connection keeps
				// these steps together.
				if (collector.pending.size() != 0)
				{
					collector.chunk.data = collector.pending.array();
					collector.chunk.length = collector.pending.size();
					collector.listener.onData(collector.chunk);
					collector.pending.setSize(0);
				}
			}
		}
	}
}
