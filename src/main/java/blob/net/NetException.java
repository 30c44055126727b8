package blob.net;

// A socket could not be opened or used.
public class NetException extends Exception
{
	/**
	 * Wraps the socket error as the cause.
	 */
	public NetException(Throwable cause)
	{
		super(cause);
	}
}
