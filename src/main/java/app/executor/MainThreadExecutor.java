/*
 * Executor that runs each Runnable on the main thread by posting it to a Handler bound to the main
 * Looper. execute returns without waiting for the task.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
