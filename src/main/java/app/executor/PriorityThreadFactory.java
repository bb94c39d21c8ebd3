/*
 * ThreadFactory whose threads first set their own Android thread priority to a fixed value and
 * then run the given task.
 */
package app.executor;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {

    private final int priority;

    public PriorityThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        Runnable wrapperRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Set from inside the new thread because Process.setThreadPriority applies to
                    // the calling thread. Any failure is swallowed, so the task still runs at the
                    // inherited priority.
                    Process.setThreadPriority(priority);
                } catch (Throwable t) {

                }
                runnable.run();
            }
        };
        return new Thread(wrapperRunnable);
    }
}
