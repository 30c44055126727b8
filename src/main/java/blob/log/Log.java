/*
 * Prints each warning as one line on standard error: the tag, a colon, a space, then the message.
 */
package blob.log;

public final class Log
{
	public static void warn(String tag, String msg)
	{
		System.err.println(tag + ": " + msg);
	}
}
