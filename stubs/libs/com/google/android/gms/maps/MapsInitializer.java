// Stand-in for Google Play services' com.google.android.gms.maps.MapsInitializer (play-services-maps):
// needs Google Play services on the device, which no machine here has. The stand-in map needs no set-up,
// so it is always ready.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        return ConnectionResult.SUCCESS;
    }
}
