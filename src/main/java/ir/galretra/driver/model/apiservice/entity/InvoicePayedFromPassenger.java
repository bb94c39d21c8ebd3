/*
 * Parses a trip record shaped like DriverTripsResponse's InnerData but without the code or
 * canceled_by fields; it links the trip's BaseTripRequest and BaseTripResponse. All fields are
 * final and written by Gson through reflection. The getters return them unchanged, with no null
 * substitution.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

public class InvoicePayedFromPassenger {

    /**
     * The duration, canceled_at, departure_at and arrival_at fields are typed Object. Gson stores
     * any JSON value in them as null, a String, a Double for numbers, or a Map for objects, so
     * check the type before casting.
     */
    @SerializedName("duration")
    private final Object duration;
    /**
     * An absent or null total_price reads back as 0, and a fractional value fails parsing instead
     * of being rounded.
     */
    @SerializedName("total_price")
    private final int totalPrice;
    @SerializedName("updated_at")
    private final String updatedAt;
    @SerializedName("canceled_at")
    private final Object canceledAt;
    @SerializedName("created_at")
    private final String createdAt;
    @SerializedName("departure_at")
    private final Object departureAt;
    @SerializedName("id")
    private final int id;
    @SerializedName("arrival_at")
    private final Object arrivalAt;
    @SerializedName("status")
    private final String status;
    @SerializedName("trip_request")
    private final BaseTripRequest tripRequest;
    @SerializedName("trip_response")
    private final BaseTripResponse tripResponse;

    public InvoicePayedFromPassenger(Object duration, int totalPrice, String updatedAt, Object canceledAt, String createdAt, Object departureAt, int id, Object arrivalAt, String status, BaseTripRequest tripRequest, BaseTripResponse tripResponse) {
        this.duration = duration;
        this.totalPrice = totalPrice;
        this.updatedAt = updatedAt;
        this.canceledAt = canceledAt;
        this.createdAt = createdAt;
        this.departureAt = departureAt;
        this.id = id;
        this.arrivalAt = arrivalAt;
        this.status = status;
        this.tripRequest = tripRequest;
        this.tripResponse = tripResponse;
    }

    public Object getArrivalAt() {
        return arrivalAt;
    }

    public Object getCanceledAt() {
        return canceledAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getDepartureAt() {
        return departureAt;
    }

    public Object getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public BaseTripRequest getTripRequest() {
        return tripRequest;
    }

    public BaseTripResponse getTripResponse() {
        return tripResponse;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    // End of class.
}
