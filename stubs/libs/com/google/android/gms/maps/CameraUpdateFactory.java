// Stand-in for Google Play services' com.google.android.gms.maps.CameraUpdateFactory (play-services-maps):
// needs Google Play services on the device, which no machine here has.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    // Centres the camera on the point at the zoom level; tilt and bearing stay as they were.
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(from -> new CameraPosition(latLng, zoom, from.tilt, from.bearing));
    }
}
