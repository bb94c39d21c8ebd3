// Stand-in for Google Play services' com.google.android.gms.location.LocationListener
// (play-services-location): needs Google Play services on the device, which no machine here has.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {

    void onLocationChanged(Location location);
}
