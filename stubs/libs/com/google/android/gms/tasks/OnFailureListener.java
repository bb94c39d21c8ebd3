// Stand-in for Google Play services' com.google.android.gms.tasks.OnFailureListener (play-services-tasks):
// needs Google Play services on the device, which no machine here has.
package com.google.android.gms.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
