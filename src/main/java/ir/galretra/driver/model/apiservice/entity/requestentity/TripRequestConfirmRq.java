/*
 * Extends the trip request with a request id and a car type chosen by the caller.
 */
package ir.galretra.driver.model.apiservice.entity.requestentity;

import com.google.android.gms.maps.model.LatLng;

public class TripRequestConfirmRq extends TripRequestRq{

        private String requestID;

    public TripRequestConfirmRq(LatLng departureLatLng, LatLng arrivalLatLng,String carTypeID,String p_requestID) {
        super(departureLatLng, arrivalLatLng);
        this.requestID = p_requestID;
        // This runs after super(), so it replaces the default car type "1" set by the parent's
        // field initializer.
        this.carTypeID = carTypeID;
    }

    public String getRequestID() {
        return requestID;
    }

}
