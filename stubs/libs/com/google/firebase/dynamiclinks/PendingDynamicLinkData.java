// Stand-in for Firebase's com.google.firebase.dynamiclinks.PendingDynamicLinkData (firebase-dynamic-links):
// needs Google Play services on the device and Google's servers, which no machine here has. The link that
// opened the app, with the opening intent's extras as its extensions.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

public class PendingDynamicLinkData {

    private final Uri link;
    private final Bundle extensions;

    public PendingDynamicLinkData(Uri link, Bundle extensions) {
        this.link = link;
        this.extensions = extensions == null ? new Bundle() : new Bundle(extensions);
    }

    public Uri getLink() {
        return link;
    }

    public Bundle getExtensions() {
        return extensions;
    }
}
