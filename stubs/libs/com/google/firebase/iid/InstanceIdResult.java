// Stand-in for Firebase's com.google.firebase.iid.InstanceIdResult (firebase-iid): needs Google Play
// services on the device and Google's servers, which no machine here has.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getId();

    String getToken();
}
