// Stand-in for Google Play services' com.google.android.gms.tasks.OnSuccessListener (play-services-tasks):
// needs Google Play services on the device, which no machine here has.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
