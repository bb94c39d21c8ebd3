// Stand-in for Firebase's com.google.firebase.dynamiclinks.FirebaseDynamicLinks (firebase-dynamic-links):
// needs Google Play services on the device and Google's servers, which no machine here has. With no
// server to resolve short links, the link is the intent's data as it stands: getDynamicLink gives it as a
// completed Task, whose result is null when the intent has no data.
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseDynamicLinks {

    private static FirebaseDynamicLinks instance;

    private FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(new PendingDynamicLinkData(intent.getData(), intent.getExtras()));
    }
}
