/*
 * Gson model for a road between two cities: an id, a duration and the nested ArrivalCity and
 * DepartureCity objects, filled in the same parse; its getters and setters hold no logic.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

public class BaseRoadResponse {

    /**
     * Either city is null when its key is absent, so callers must check before reading through it.
     */
    @SerializedName("arrival_city")
    private ArrivalCity arrivalCity ;

    @SerializedName("departure_city")
    private DepartureCity departureCity ;

    /**
     * A missing key gives 0, and this class fixes no unit for the value.
     */
    @SerializedName("duration")
    private int duration ;

    @SerializedName("id")
    private int id ;


    public ArrivalCity getArrivalCity() {
        return arrivalCity;
    }

    public DepartureCity getDepartureCity() {
        return departureCity;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public void setArrivalCity(ArrivalCity arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    public void setDepartureCity(DepartureCity departureCity) {
        this.departureCity = departureCity;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }
}
