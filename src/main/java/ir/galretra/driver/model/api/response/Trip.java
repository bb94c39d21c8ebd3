/*
 * Holds one trip parsed from JSON, with its id and its two cities as nested City objects, plus a
 * selected flag that other code can change through setSelected.
 */
package ir.galretra.driver.model.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Trip as received, holding its id and its departure and arrival cities.
 */
public class Trip {
    @SerializedName("id")
    private int id;
    @SerializedName("departure_city")
    private City departureCity;
    @SerializedName("arrival_city")
    private City arrivalCity;

    /**
     * Unlike the fields above it has no SerializedName, and as a boolean it reads false until it
     * is set.
     */
    private boolean selected;


    public City getDepartureCity() {
        return departureCity;
    }

    public City getArrivalCity() {
        return arrivalCity;
    }

    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
