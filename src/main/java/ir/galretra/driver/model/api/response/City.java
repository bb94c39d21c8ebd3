/*
 * Gson model that holds only a city object's title key.
 */
package ir.galretra.driver.model.api.response;

import com.google.gson.annotations.SerializedName;

public class City {

    @SerializedName("title")
    private String title;


    public String getTitle() {
        return title;
    }

}
