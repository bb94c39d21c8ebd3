// Stand-in for Google Play services' com.google.android.gms.common.GooglePlayServicesNotAvailableException
// (play-services-basement): needs Google Play services on the device, which no machine here has.
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {

    public GooglePlayServicesNotAvailableException(int errorCode) {
        super("Google Play services not available (status " + errorCode + ")");
    }
}
