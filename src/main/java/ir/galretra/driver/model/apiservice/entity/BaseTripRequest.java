/*
 * Gson model for a trip request as the server returns it, also used as the trip_request field of
 * ActiveTripsResponse. It gathers the departure and arrival addresses and points, the car type,
 * road, invoice and user as nested objects, along with status strings, int flags and raw
 * timestamps. Gson fills the whole tree in one parse, and the getters and setters only read and
 * write fields.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

public class BaseTripRequest {

    /**
     * Each nested object in this class is null when its key is missing or null in the JSON, so
     * code that reads through one must check it first.
     */
    @SerializedName("arrival_address")
    private ArrivalAddress arrivalAddress ;

    @SerializedName("arrival_point")
    private ArrivalPoint arrivalPoint ;

    @SerializedName("car_type")
    private BaseCarTypeResponse carType ;

    /**
     * Kept as the raw string; a missing key leaves null.
     */
    @SerializedName("deleted_at")
    private String deletedAt ;

    @SerializedName("departure_address")
    private DepartureAddress departureAddress ;

    @SerializedName("departure_at")
    private String departureAt ;

    @SerializedName("departure_point")
    private DeparturePoint departurePoint ;

    @SerializedName("id")
    private int id ;

    /**
     * Holds a full BaseInvoiceResponse, and is null whenever the JSON omits it.
     */
    @SerializedName("invoice")
    private BaseInvoiceResponse invoice ;

    /**
     * Both flags are ints, so the server must send numbers: a JSON boolean makes Gson fail the
     * parse, and a missing key reads as 0.
     */
    @SerializedName("is_confirmed")
    private int isConfirmed ;

    @SerializedName("is_live_requested")
    private int isLiveRequested ;

    @SerializedName("road")
    private BaseRoadResponse road ;

    /**
     * status and tripType are free strings with no allowed set enforced here, and Java's equals
     * compares them case-sensitively.
     */
    @SerializedName("status")
    private String status ;

    @SerializedName("trip_type")
    private String tripType ;

    @SerializedName("updated_at")
    private String updatedAt ;

    /**
     * Uses the same BaseUserResponse type as BaseDriverResponse.user.
     */
    @SerializedName("user")
    private BaseUserResponse user ;

    public ArrivalAddress getArrivalAddress() {
        return arrivalAddress;
    }

    public ArrivalPoint getArrivalPoint() {
        return arrivalPoint;
    }

    public BaseCarTypeResponse getCarType() {
        return carType;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public DepartureAddress getDepartureAddress() {
        return departureAddress;
    }

    public String getDepartureAt() {
        return departureAt;
    }

    public DeparturePoint getDeparturePoint() {
        return departurePoint;
    }

    public int getId() {
        return id;
    }

    public BaseInvoiceResponse getInvoice() {
        return invoice;
    }

    public int getIsConfirmed() {
        return isConfirmed;
    }

    public int getIsLiveRequested() {
        return isLiveRequested;
    }

    public BaseRoadResponse getRoad() {
        return road;
    }

    public String getStatus() {
        return status;
    }

    public String getTripType() {
        return tripType;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public BaseUserResponse getUser() {
        return user;
    }

    public void setArrivalAddress(ArrivalAddress arrivalAddress) {
        this.arrivalAddress = arrivalAddress;
    }

    public void setArrivalPoint(ArrivalPoint arrivalPoint) {
        this.arrivalPoint = arrivalPoint;
    }

    public void setCarType(BaseCarTypeResponse carType) {
        this.carType = carType;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setDepartureAddress(DepartureAddress departureAddress) {
        this.departureAddress = departureAddress;
    }

    public void setDepartureAt(String departureAt) {
        this.departureAt = departureAt;
    }

    public void setDeparturePoint(DeparturePoint departurePoint) {
        this.departurePoint = departurePoint;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvoice(BaseInvoiceResponse invoice) {
        this.invoice = invoice;
    }

    public void setIsConfirmed(int isConfirmed) {
        this.isConfirmed = isConfirmed;
    }

    public void setIsLiveRequested(int isLiveRequested) {
        this.isLiveRequested = isLiveRequested;
    }

    public void setRoad(BaseRoadResponse road) {
        this.road = road;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(BaseUserResponse user) {
        this.user = user;
    }
}
