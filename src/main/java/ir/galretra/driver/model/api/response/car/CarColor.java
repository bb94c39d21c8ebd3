/*
 * Gson model read from a colour object's id and title keys; a missing id stays 0.
 */
package ir.galretra.driver.model.api.response.car;

import com.google.gson.annotations.SerializedName;

public class CarColor {
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
