/*
 * Holds a message and a data payload of type ActiveTripsResponse. The fields have no constructor
 * or setters, so they stay null until Gson fills them.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

public class TripResponseForAcceptRequest {


    @SerializedName("data")
    private ActiveTripsResponse data;

    @SerializedName("message")
    private String message;

    public ActiveTripsResponse getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
