// Stand-in for Firebase Crashlytics' worker (not served here).
package unnamed;

import java.util.concurrent.Executor;

public final class TaskExecutor {
    private final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    public final void submit(Runnable task) {
        executor.execute(task);
    }
}
