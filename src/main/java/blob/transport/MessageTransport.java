package blob.transport;

import blob.protocol.Message;

// The link to the peer; handed in by the library's caller.
public interface MessageTransport
{
	/**
	 * Each call hands one message to the peer.
	 */
	void send(Message msg);
}
