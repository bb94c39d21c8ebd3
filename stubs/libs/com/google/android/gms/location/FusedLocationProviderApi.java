// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderApi
// (play-services-location): needs Google Play services on the device, which no machine here has. Its one
// implementation, LocationManagerFusedApi, hands requests on to Android's own LocationManager.
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {

    void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener);
}
