// Stand-in for Google Play services' com.google.android.gms.appinvite.AppInviteInvitation
// (play-services-appinvite): needs Google Play services on the device, which no machine here has. The
// builder makes the intent that would open the invitation screen; it carries the title.
package com.google.android.gms.appinvite;

import android.content.Intent;

public final class AppInviteInvitation {

    private static final String ACTION_APP_INVITE = "com.google.android.gms.appinvite.ACTION_APP_INVITE";
    private static final String EXTRA_TITLE = "com.google.android.gms.appinvite.TITLE";

    private AppInviteInvitation() {
    }

    public static final class IntentBuilder {

        private final CharSequence title;

        public IntentBuilder(CharSequence title) {
            if (title == null) {
                throw new NullPointerException("title must not be null");
            }
            this.title = title;
        }

        public Intent build() {
            Intent intent = new Intent(ACTION_APP_INVITE);
            intent.putExtra(EXTRA_TITLE, title);
            return intent;
        }
    }
}
