// Stand-in for Google Play services' com.google.android.gms.maps.CameraUpdate (play-services-maps): needs
// Google Play services on the device, which no machine here has. A change to a map's camera, made by
// CameraUpdateFactory and applied by GoogleMap.moveCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Change {
        CameraPosition apply(CameraPosition from);
    }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    CameraPosition applyTo(CameraPosition from) {
        return change.apply(from);
    }
}
