// Stand-in for Google Play services' com.google.android.gms.location.LocationServices
// (play-services-location): needs Google Play services on the device, which no machine here has.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {

    public static final Api API = new Api("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new LocationManagerFusedApi();

    private LocationServices() {
    }
}
