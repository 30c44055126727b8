package blob.net;

// A TCP connection could not be made.
public class ConnectFailedException extends Exception
{
	/**
	 * The message comes from the cause, so the underlying I/O error stays visible.
	 */
	public ConnectFailedException(Throwable cause)
	{
		super(cause);
	}
}
