package blob.event;

// The app's event bus; nothing in the tree subscribes yet, so events end here.
public class EventBus implements EventDispatcher
{
    @Override
    public void dispatch(int eventId, Object data, Object source)
    {
    }
}
