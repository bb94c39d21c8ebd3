// Stand-in for Google Play services' com.google.android.gms.common.GooglePlayServicesRepairableException
// (play-services-basement): needs Google Play services on the device, which no machine here has.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {

    public GooglePlayServicesRepairableException(int connectionStatusCode, String message) {
        super(message + " (status " + connectionStatusCode + ")");
    }
}
