/*
 * Pairs a map position with a whole-number heading in degrees as one location sample. Both values
 * are fixed at construction.
 */
package ir.galretra.driver.model.apiservice.entity.requestentity;

import com.google.android.gms.maps.model.LatLng;

public class LocationTrackingRq {

    private LatLng latLng;
    /**
     * When LocationProvider builds the sample, this is the rounded sensor azimuth from the last
     * sensor event.
     */
    private int degree;

    public LocationTrackingRq(LatLng  p_latLng,int p_degree) {

        this.latLng = p_latLng;
        this.degree = p_degree;


    }

    public int getDegree() {
        return degree;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
