// Stand-in for Google Play services' com.google.android.gms.tasks.Task (play-services-tasks): needs Google
// Play services on the device, which no machine here has. A task here is made already complete by Tasks;
// listeners are called on the main looper, and an activity-scoped listener is skipped once its activity is
// finishing or destroyed.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        if (exception != null) {
            throw new RuntimeExecutionException(exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        if (exception == null) {
            deliver(activity, () -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        if (exception != null) {
            deliver(activity, () -> listener.onFailure(exception));
        }
        return this;
    }

    private static void deliver(Activity activity, Runnable call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            call.run();
        });
    }
}
