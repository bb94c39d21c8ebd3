/*
 * Holds one trip-response record as Gson fills it from JSON, matching each field to the snake_case
 * key in its SerializedName annotation and keeping the driver and car as nested objects. It is
 * mutable: it has an implicit no-argument constructor and a setter per field, so both Gson and
 * callers can change it after creation. DriverTripsResponse.InnerData and
 * InvoicePayedFromPassenger embed it under their trip_response key.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

import ir.galretra.driver.model.api.response.car.Car;

public class BaseTripResponse {

    @SerializedName("id")
    private int id;
    @SerializedName("driver")
    private BaseDriverResponse driver;
    @SerializedName("car")
    private Car car;
    /**
     * The stage timestamps below stay as the raw JSON strings, and nothing here parses them. An
     * absent or null key leaves the field null.
     */
    @SerializedName("go_to_passenger_at")
    private String goToPassengerAt;
    @SerializedName("arrive_to_passenger_at")
    private String arriveToPassengerAt;
    @SerializedName("trip_start_at")
    private String tripStartAt;
    @SerializedName("trip_end_at")
    private String tripEndAt;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * A primitive int, so an absent or null price reads back as 0, the same as a real zero.
     */
    @SerializedName("price")
    private int price;

    public String getArriveToPassengerAt() {
        return arriveToPassengerAt;
    }

    public Car getCar() {
        return car;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public BaseDriverResponse getDriver() {
        return driver;
    }

    public String getGoToPassengerAt() {
        return goToPassengerAt;
    }

    public int getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public String getTripEndAt() {
        return tripEndAt;
    }

    public String getTripStartAt() {
        return tripStartAt;
    }

    public void setArriveToPassengerAt(String arriveToPassengerAt) {
        this.arriveToPassengerAt = arriveToPassengerAt;
    }

    public void setCar(Car car) {
        this.car = car;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDriver(BaseDriverResponse driver) {
        this.driver = driver;
    }

    public void setGoToPassengerAt(String goToPassengerAt) {
        this.goToPassengerAt = goToPassengerAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setTripEndAt(String tripEndAt) {
        this.tripEndAt = tripEndAt;
    }

    public void setTripStartAt(String tripStartAt) {
        this.tripStartAt = tripStartAt;
    }

    // End of class.
}
