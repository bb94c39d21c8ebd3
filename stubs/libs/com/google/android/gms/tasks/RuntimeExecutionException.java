// Stand-in for Google Play services' com.google.android.gms.tasks.RuntimeExecutionException
// (play-services-tasks): needs Google Play services on the device, which no machine here has. Thrown by
// Task.getResult() of a failed task, wrapping its failure.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {

    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
