/*
 * Turns two map points into origin and destination strings of the form latitude,longitude.
 */
package ir.galretra.driver.model.apiservice.entity.requestentity;

import com.google.android.gms.maps.model.LatLng;

public class NavigationRq {

    private String origin;
    private String destination;

    public NavigationRq(LatLng originLatLng , LatLng destinationLatLng){

        // The doubles are concatenated with a comma and no space, so LatLng(35.7, 51.4) gives
        // "35.7,51.4". A null point throws NullPointerException here.
        this.origin = originLatLng.latitude + "," + originLatLng.longitude ;
        this.destination = destinationLatLng.latitude + "," + destinationLatLng.longitude ;

    }

    public String getDestination() {
        return destination;
    }

    public String getOrigin() {
        return origin;
    }
}
