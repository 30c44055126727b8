package blob.device;

// The application a device runs in.
public class App
{
    private final Queue ui = new Queue();

    public Queue uiQueue()
    {
        return ui;
    }

    // The UI task queue: with no UI thread here, a posted task runs at once.
    public static class Queue
    {
        public void post(Runnable task)
        {
            // Runs on the caller's thread and finishes before post returns.
            task.run();
        }
    }
}
