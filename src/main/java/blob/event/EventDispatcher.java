/*
 * Dispatches an event by id, with its data and source.
 */
package blob.event;

public interface EventDispatcher
{
    void dispatch(int eventId, Object data, Object source);
}
