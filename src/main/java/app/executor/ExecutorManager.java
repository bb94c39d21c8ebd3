/*
 * A lazily created process-wide singleton that owns a fixed-size background thread pool sized to
 * twice the CPU count. getInstance uses double-checked locking on the class together with a
 * volatile field, so concurrent first calls create exactly one instance. Pool threads come from
 * PriorityThreadFactory at background priority, and tasks beyond the thread count wait in an
 * unbounded queue.
 */
package app.executor;

import android.os.Process;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorManager {
    /**
     * volatile makes a fully constructed instance visible to threads that skip the synchronized
     * block on the first null check.
     */
    private static volatile ExecutorManager instance;
    private final ThreadPoolExecutor executor;
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();

    private ExecutorManager() {
        PriorityThreadFactory threadFactory = new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND);
        ThreadPoolExecutor repoExecutor = new ThreadPoolExecutor(cpuCount * 2, cpuCount * 2,
                60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                threadFactory);
        // Core and maximum sizes are equal, so the pool holds at most 2 × cpuCount threads; 4
        // cores give 8. With an unbounded LinkedBlockingQueue, extra submissions are queued, not
        // rejected.
        executor = new ThreadPoolExecutor(cpuCount * 2, cpuCount * 2,
                60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                threadFactory);
        Executor ioThread = new MainThreadExecutor();
    }

    public static ExecutorManager getInstance() {

        // The unsynchronized check avoids locking once the instance exists. The second check
        // inside the lock stops two racing first callers from both constructing it.
        if (instance == null) {
            synchronized (ExecutorManager.class) {

                if (instance == null) {
                    instance = new ExecutorManager();
                }
            }
        }
        return instance;
    }

    public ThreadPoolExecutor getExecutor() {
        return executor;
    }

}
