// Stand-in for Google Play services' com.google.android.gms.common.GooglePlayServicesUtil
// (play-services-base): needs Google Play services on the device, which no machine here has. The services
// the app uses are the stand-ins beside this one, so they are always there.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    // The codes a user can mend by installing, updating or enabling Google Play services.
    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED
                || errorCode == ConnectionResult.SERVICE_INVALID;
    }
}
