package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Mutable departure point. coordinates holds [longitude, latitude], so callers swap the two before
 * using them as a map position.
 */
public class DeparturePoint {

    @SerializedName("coordinates")
    private List<Double> coordinates;
    @SerializedName("type")
    private String type;

    public List<Double> getCoordinates() {
        return coordinates;
    }

    public String getType() {
        return type;
    }

    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }

    public void setType(String type) {
        this.type = type;
    }

    // End of class.
}
