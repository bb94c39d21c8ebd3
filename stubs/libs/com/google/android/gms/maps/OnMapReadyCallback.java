// Stand-in for Google Play services' com.google.android.gms.maps.OnMapReadyCallback (play-services-maps):
// needs Google Play services on the device, which no machine here has.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
