package blob.event;

// The app's event bus; it has no subscribers, so dispatched events are dropped.
public class EventBus implements EventDispatcher
{
    @Override
    public void dispatch(int eventId, Object data, Object source)
    {
    }
}
