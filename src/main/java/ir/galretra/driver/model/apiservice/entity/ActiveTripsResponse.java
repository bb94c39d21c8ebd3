/*
 * Plain Gson model for one trip entry returned by the server. Each snake_case JSON key maps to a
 * field through @SerializedName, with getter and setter pairs that hold no logic. Timestamps stay
 * raw strings, and the request and response sides of the trip are the nested BaseTripRequest and
 * BaseTripResponse objects, filled in the same Gson pass.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

public class ActiveTripsResponse {


    /**
     * Each timestamp field (arrival, canceled, created, departure, updated) is kept exactly as
     * sent; nothing here parses or checks its format, and a missing key leaves null.
     */
    @SerializedName("arrival_at")
    private String arrivalAt ;

    @SerializedName("canceled_at")
    private String canceledAt ;

    @SerializedName("created_at")
    private String createdAt ;

    @SerializedName("departure_at")
    private String departureAt ;

    /**
     * Int fields stay 0 when the key is absent, so 0 cannot be told apart from a missing value; a
     * fractional JSON number such as 12.5 makes Gson fail the whole parse.
     */
    @SerializedName("duration")
    private int duration ;

    @SerializedName("id")
    private int id ;

    /**
     * status and statusReady are free strings with no allowed set checked here, and this status is
     * separate from the status inside tripRequest.
     */
    @SerializedName("status")
    private String status ;

    @SerializedName("status_ready")
    private String statusReady ;

    @SerializedName("total_price")
    private int totalPrice ;

    /**
     * Either nested object is null when its key is missing or null in the JSON, so callers must
     * check before reading through it.
     */
    @SerializedName("trip_request")
    private BaseTripRequest tripRequest ;

    @SerializedName("trip_response")
    private BaseTripResponse tripResponse ;

    @SerializedName("updated_at")
    private String updatedAt ;

    public String getArrivalAt() {
        return arrivalAt;
    }

    public String getCanceledAt() {
        return canceledAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDepartureAt() {
        return departureAt;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusReady() {
        return statusReady;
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

    public void setArrivalAt(String arrivalAt) {
        this.arrivalAt = arrivalAt;
    }

    public void setCanceledAt(String canceledAt) {
        this.canceledAt = canceledAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDepartureAt(String departureAt) {
        this.departureAt = departureAt;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusReady(String statusReady) {
        this.statusReady = statusReady;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTripRequest(BaseTripRequest tripRequest) {
        this.tripRequest = tripRequest;
    }

    public void setTripResponse(BaseTripResponse tripResponse) {
        this.tripResponse = tripResponse;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
