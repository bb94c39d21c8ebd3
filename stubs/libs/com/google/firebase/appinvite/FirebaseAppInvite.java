// Stand-in for Firebase's com.google.firebase.appinvite.FirebaseAppInvite (firebase-invites): needs Google
// Play services on the device and Google's servers, which no machine here has. A dynamic link is an
// invitation when its extensions carry an "invitation_id".
package com.google.firebase.appinvite;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public final class FirebaseAppInvite {

    private static final String INVITATION_ID = "invitation_id";

    private final String invitationId;

    private FirebaseAppInvite(String invitationId) {
        this.invitationId = invitationId;
    }

    public static FirebaseAppInvite getInvitation(PendingDynamicLinkData data) {
        if (data == null) {
            return null;
        }
        String id = data.getExtensions().getString(INVITATION_ID);
        return id == null ? null : new FirebaseAppInvite(id);
    }

    public String getInvitationId() {
        return invitationId;
    }
}
