/*
 * Declares one callback with no arguments and no return value.
 */
package blob.stream;

public interface TimeoutHandler
{
	void timeout();
}
