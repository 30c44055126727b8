package blob.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Runs tasks one at a time, in the order given, on one daemon thread.
public final class TaskQueue implements Executor {
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "task-queue");
        // Daemon, so queued tasks do not keep the JVM from exiting.
        t.setDaemon(true);
        return t;
    });

    @Override
    public void execute(Runnable task) {
        worker.execute(task);
    }
}
