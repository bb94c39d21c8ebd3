// Stand-in for Google Play services' com.google.android.gms.maps.UiSettings (play-services-maps): needs
// Google Play services on the device, which no machine here has. Keeps the map's gesture and control
// settings.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean rotateGesturesEnabled = true;
    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
