package blob.task;

// Work for the UI thread; this UI has no separate thread, so post runs it at once.
public class UiTask {
    private final Runnable work;

    public UiTask(Runnable work) {
        this.work = work;
    }

    public void post() {
        // Runs on the caller's thread before post returns.
        work.run();
    }
}
