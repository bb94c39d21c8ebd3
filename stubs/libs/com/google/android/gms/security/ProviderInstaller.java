// Stand-in for Google Play services' com.google.android.gms.security.ProviderInstaller (play-services-base):
// needs Google Play services on the device, which no machine here has. Without Play services there is no
// newer security provider to install, so the platform's own providers stay in place.
package com.google.android.gms.security;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public final class ProviderInstaller {

    private ProviderInstaller() {
    }

    public static void installIfNeeded(Context context)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
    }
}
