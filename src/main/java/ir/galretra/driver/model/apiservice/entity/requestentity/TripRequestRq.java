/*
 * Builds a point-to-point trip request from two map points. The departure time is stamped when the
 * object is created.
 */
package ir.galretra.driver.model.apiservice.entity.requestentity;

import com.google.android.gms.maps.model.LatLng;

import ir.galretra.driver.view.common.DateParser;

public class TripRequestRq {

        private String tripType = "point_to_point";
       /**
        * This field is public and not final, so a subclass can overwrite it. It stays "1" unless
        * changed.
        */
       public  String carTypeID = "1";
        private String departurePoint;
        private String arrivalPoint;
        private String departureAt;

    public TripRequestRq(LatLng departureLatLng, LatLng arrivalLatLng) {
        // Latitude and longitude are joined by a single space, e.g. "35.7 51.4", unlike the comma
        // form NavigationRq uses.
        this.departurePoint = departureLatLng.latitude + " " + departureLatLng.longitude;
        this.arrivalPoint =  arrivalLatLng.latitude + " " + arrivalLatLng.longitude ;
        // The time is taken at construction, not at sending, so a request built earlier and sent
        // later carries the earlier time.
        this.departureAt = DateParser.getCurrentDateTime();
    }

    public String getArrivalPoint() {
        return arrivalPoint;
    }

    public String getCarTypeID() {
        return carTypeID;
    }

    public String getDepartureAt() {
        return departureAt;
    }

    public String getDeparturePoint() {
        return departurePoint;
    }

    public String getTripType() {
        return tripType;
    }
}
